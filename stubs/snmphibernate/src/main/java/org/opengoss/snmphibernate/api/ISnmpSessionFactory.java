/*
 * Stand-in for the snmphibernate library (org.opengoss.snmphibernate), which no registry serves:
 * only the calls SnmpGet makes, doing a real SNMP GET through snmp4j.
 */
package org.opengoss.snmphibernate.api;

import java.io.IOException;

public interface ISnmpSessionFactory {

	ISnmpSession newSnmpSession(ISnmpTarget target) throws IOException;
}
