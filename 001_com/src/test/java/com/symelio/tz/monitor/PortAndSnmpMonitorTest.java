/*
 * Runs the probe's service-port and SNMP checks against local endpoints. A ServerSocket bound by
 * the test stands for an open port, a port from ProbeConf.freePort with nothing listening stands
 * for a closed one, and SnmpAgent.port supplies the SNMP endpoint. Each test starts one device
 * through MonitorJobs.start, then polls its EquipState maps, its descr list and the gathered logs
 * until the expected texts appear or vanish. Services are keyed by port number as a string, with
 * "1" for a failing port and "0" for a reachable one.
 */
package com.symelio.tz.monitor;

import com.symelio.nms.obj.EquipInfoBean;
import com.symelio.nms.obj.EquipInfoConn;
import com.symelio.nms.obj.EquipInfoService;
import com.symelio.nms.obj.EquipInfoSnmp;
import com.symelio.test.ProbeConf;
import com.symelio.test.SnmpAgent;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.junit.Test;

public class PortAndSnmpMonitorTest extends MonitorJobs {
	static EquipInfoService service(String name, int port) {
		EquipInfoService s = new EquipInfoService();
		s.setServicename(name);
		s.setServiceport(port);
		// A timer of 1 repeats the check often enough to fit the 20 s waitFor.
		s.setTimer(1);
		return s;
	}

	static EquipInfoSnmp object(String name, String oid, String condi) {
		EquipInfoSnmp o = new EquipInfoSnmp();
		o.setSnmpname(name);
		o.setSnmpoid(oid);
		o.setSnmptype(SNMPMonitorImpl.SNMP_STR);
		o.setSnmpcondi(condi);
		return o;
	}

	static EquipInfoConn conn(String id, String name, String community) throws Exception {
		EquipInfoConn c = new EquipInfoConn();
		c.setManagerid(id);
		c.setName(name);
		c.setPort(SnmpAgent.port());
		c.setReadpass(community);
		c.setTimer(1);
		return c;
	}

	@Test
	public void closedPortIsReportedUntilItOpens() throws Exception {
		ServerSocket open = new ServerSocket(0);
		int closed = ProbeConf.freePort();
		EquipInfoBean e = equip("svc", "127.0.0.1");
		e.setEquipInfoServices(Arrays.asList(service("web", open.getLocalPort()), service("db", closed)));
		start(e);
		// This descr line exists only while the db port refuses connections.
		String t = "T:设备[svc]的服务[db(" + closed + ")]进行测试结果为[异常]";
		waitFor(() -> "1".equals(state("svc").getServices().get("" + closed)) && state("svc").getDescr().contains(t)
				&& "0".equals(state("svc").getServices().get("" + open.getLocalPort())));
		// Binding the closed port turns the same service to "0" and removes its line from descr
		// rather than leaving it.
		ServerSocket opened = new ServerSocket(closed);
		waitFor(() -> "0".equals(state("svc").getServices().get("" + closed)) && !state("svc").getDescr().contains(t));
		open.close();
		opened.close();
	}

	@Test
	public void snmpConditionsAreCheckedPerConnection() throws Exception {
		// Kept in a variable so its condition can be changed while monitoring runs. The agent
		// reports "testlab", so "== elsewhere" makes it abnormal at first.
		EquipInfoSnmp location = object("loc", "1.3.6.1.2.1.1.6.0", "== elsewhere");
		Hashtable<EquipInfoConn, List<EquipInfoSnmp>> conns = new Hashtable<EquipInfoConn, List<EquipInfoSnmp>>();
		conns.put(conn("c1", "ch1", "public"), Arrays.asList(object("name", "1.3.6.1.2.1.1.5.0", "== tzagent"), location));
		// The wrong community is expected to make this channel fail; its object has an empty
		// condition.
		conns.put(conn("c2", "ch2", "wrong"), Arrays.asList(object("name", "1.3.6.1.2.1.1.5.0", "")));
		EquipInfoBean e = equip("snmp", "127.0.0.1");
		e.setEquipInfoConns(conns);
		start(e);
		String s = "S:监控设备[snmp]SNMP通道[ch1]的SNMP对象[loc]结果为[异常]";
		waitFor(() -> {
			// getSnmps is keyed by managerid, and each value's string form holds name=value pairs
			// read from the agent.
			String c1 = String.valueOf(state("snmp").getSnmps().get("c1"));
			return c1.contains("name=tzagent") && c1.contains("loc=testlab") && state("snmp").getDescr().contains(s)
					&& logged("snmp", "info", "对象[name]结果为[正常]") && logged("snmp", "error", "对象[loc]结果为[异常]");
		});
		String failed = "S:监控设备[snmp]SNMP通道[ch2]访问SNMP服务失败";
		waitFor(() -> String.valueOf(state("snmp").getSnmps().get("c2")).contains("SNMP连通=" + failed) && state("snmp").getDescr().contains(failed)
				&& logged("snmp", "error", "SNMP通道[ch2]访问SNMP服务失败"));
		// The monitor reads this same object, so the new condition applies on a later cycle
		// without a restart, and the abnormal line should drop from descr.
		location.setSnmpcondi("== testlab");
		waitFor(() -> !state("snmp").getDescr().contains(s) && logged("snmp", "info", "对象[loc]结果为[正常]"));
	}
}
