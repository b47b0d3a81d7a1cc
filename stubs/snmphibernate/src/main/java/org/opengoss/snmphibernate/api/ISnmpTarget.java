/*
 * Stand-in for the snmphibernate library (org.opengoss.snmphibernate), which no registry serves:
 * only the calls SnmpGet makes, doing a real SNMP GET through snmp4j.
 */
package org.opengoss.snmphibernate.api;

public interface ISnmpTarget {

	void setCommunity(String community);

	/**
	 * snmp4j's version numbers: 0 v1, 1 v2c.
	 */
	void setVersion(int version);
}
