/*
 * Stand-in for the snmphibernate library (org.opengoss.snmphibernate), which no registry serves:
 * only the calls SnmpGet makes, doing a real SNMP GET through snmp4j.
 */
package org.opengoss.snmphibernate.api;

public class SnmpAnnotationException extends Exception {
	private static final long serialVersionUID = 1L;

	public SnmpAnnotationException(String message) {
		super(message);
	}
}
