/*
 * Stand-in for the snmphibernate library (org.opengoss.snmphibernate), which no registry serves:
 * only the calls SnmpGet makes, doing a real SNMP GET through snmp4j.
 */
package org.opengoss.snmphibernate.api;

public class SnmpException extends Exception {
	private static final long serialVersionUID = 1L;

	public SnmpException(String message) {
		super(message);
	}
}
