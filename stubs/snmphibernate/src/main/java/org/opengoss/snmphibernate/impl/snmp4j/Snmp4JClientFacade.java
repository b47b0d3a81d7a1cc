/*
 * Stand-in for the snmphibernate library (org.opengoss.snmphibernate), which no registry serves:
 * only the calls SnmpGet makes, doing a real SNMP GET through snmp4j.
 */
package org.opengoss.snmphibernate.impl.snmp4j;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.opengoss.snmphibernate.api.ISnmpClientFacade;
import org.opengoss.snmphibernate.api.ISnmpSession;
import org.opengoss.snmphibernate.api.ISnmpSessionFactory;
import org.opengoss.snmphibernate.api.ISnmpTarget;
import org.opengoss.snmphibernate.api.ISnmpTargetFactory;
import org.opengoss.snmphibernate.api.SnmpAnnotationException;
import org.opengoss.snmphibernate.api.SnmpException;
import org.opengoss.snmphibernate.api.annotation.MibObject;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class Snmp4JClientFacade implements ISnmpClientFacade {

	public ISnmpSessionFactory getSnmpSessionFactory() {
		return new ISnmpSessionFactory() {
			public ISnmpSession newSnmpSession(ISnmpTarget target) throws IOException {
				return new Session(((Target) target).target);
			}
		};
	}

	public ISnmpTargetFactory getSnmpTargetFactory() {
		return new ISnmpTargetFactory() {
			public ISnmpTarget newSnmpTarget(String host, int port) {
				return new Target(host, port);
			}
		};
	}

	static class Target implements ISnmpTarget {
		final CommunityTarget target = new CommunityTarget();

		Target(String host, int port) {
			target.setAddress(GenericAddress.parse("udp:" + host + "/" + port));
			target.setRetries(1);
			target.setTimeout(1000);
		}

		public void setCommunity(String community) {
			target.setCommunity(new OctetString(community));
		}

		public void setVersion(int version) {
			target.setVersion(version);
		}
	}

	static class Session implements ISnmpSession {
		private final CommunityTarget target;
		private final Snmp snmp;

		Session(CommunityTarget target) throws IOException {
			this.target = target;
			this.snmp = new Snmp(new DefaultUdpTransportMapping());
			snmp.listen();
		}

		public <T> T get(Class<T> clazz) throws IOException, SnmpException, SnmpAnnotationException {
			return get(clazz, null);
		}

		public <T> T get(Class<T> clazz, String[] fieldNames) throws IOException, SnmpException, SnmpAnnotationException {
			List<Field> fields = new ArrayList<Field>();
			PDU request = new PDU();
			for (Field field : clazz.getDeclaredFields()) {
				MibObject mib = field.getAnnotation(MibObject.class);
				if (mib != null && (fieldNames == null || Arrays.asList(fieldNames).contains(field.getName()))) {
					fields.add(field);
					request.add(new VariableBinding(new OID(mib.oid())));
				}
			}
			if (fields.isEmpty()) {
				throw new SnmpAnnotationException("no MibObject field to read in " + clazz.getName());
			}
			request.setType(PDU.GET);
			ResponseEvent event = snmp.send(request, target);
			PDU response = event.getResponse();
			if (response == null) {
				throw new SnmpException("no response from " + target.getAddress());
			}
			if (response.getErrorStatus() != PDU.noError) {
				throw new SnmpException(response.getErrorStatusText());
			}
			try {
				T result = clazz.newInstance();
				for (int i = 0; i < fields.size(); i++) {
					fields.get(i).setAccessible(true);
					fields.get(i).set(result, response.get(i).getVariable().toString());
				}
				return result;
			} catch (ReflectiveOperationException e) {
				throw new SnmpAnnotationException(e.toString());
			}
		}

		public void close() throws IOException {
			snmp.close();
		}
	}
}
