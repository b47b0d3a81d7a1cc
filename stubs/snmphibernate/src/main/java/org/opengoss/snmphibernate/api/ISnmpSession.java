/*
 * Stand-in for the snmphibernate library (org.opengoss.snmphibernate), which no registry serves:
 * only the calls SnmpGet makes, doing a real SNMP GET through snmp4j.
 */
package org.opengoss.snmphibernate.api;

import java.io.IOException;

public interface ISnmpSession {

	/**
	 * A new instance of clazz whose fields marked with MibObject hold the values the agent returned.
	 */
	<T> T get(Class<T> clazz) throws IOException, SnmpException, SnmpAnnotationException;

	/**
	 * As get(clazz), for the named fields only.
	 */
	<T> T get(Class<T> clazz, String[] fieldNames) throws IOException, SnmpException, SnmpAnnotationException;

	void close() throws IOException;
}
