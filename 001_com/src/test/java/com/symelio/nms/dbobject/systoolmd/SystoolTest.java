/*
 * Runs the ping, telnet and SNMP helpers against loopback, a free port, DEAD, and the snmpd that
 * SnmpAgent starts. Before the class, a veth pair is built whose far end tzi6b is moved into
 * namespace tzi6 with no address. After the class, deleting the namespace also removes the pair.
 * The ip commands need root or CAP_NET_ADMIN.
 */
package com.symelio.nms.dbobject.systoolmd;

import static org.junit.Assert.*;

import com.symelio.test.ProbeConf;
import com.symelio.test.SnmpAgent;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.opengoss.snmphibernate.api.SnmpException;

/**
 * The ping, telnet and SNMP tools against 127.0.0.1, a closed port and DEAD: an address behind a veth
 * whose far end is in a network namespace of this test, with nothing there to answer.
 */
public class SystoolTest {
	/**
	 * DEAD lies in the /30 given to tzi6a, so the kernel sends it onto the veth, where no one
	 * answers ARP for it.
	 */
	static final String LO = "127.0.0.1", DEAD = "198.18.6.2";

	static int sh(String cmd) throws Exception {
		return new ProcessBuilder("sh", "-c", cmd).inheritIO().start().waitFor();
	}

	@BeforeClass
	public static void deadHost() throws Exception {
		// Removes a namespace left by an aborted earlier run so that ip netns add does not fail;
		// its error output is dropped.
		sh("ip netns del tzi6 2>/dev/null");
		// set -e makes sh stop at the first failing ip command, so any failed step gives a nonzero
		// status here.
		assertEquals(0, sh("set -e; ip netns add tzi6; ip link add tzi6a type veth peer name tzi6b netns tzi6;"
				+ "ip addr add 198.18.6.1/30 dev tzi6a; ip link set tzi6a up; ip -n tzi6 link set tzi6b up"));
	}

	@AfterClass
	public static void removeDeadHost() throws Exception {
		sh("ip netns del tzi6");
	}

	@Test
	public void pingCountsRepliesOfLoopbackOnly() {
		assertTrue(JPing.pingServer(LO, "1").contains("1 received"));
		assertTrue(JPing.pingServer(DEAD, "1").contains("0 received"));
		assertEquals(2, JPing.pingServerAll(LO, "5", 2));
		assertEquals(0, JPing.pingServerAll(DEAD, "1", 2));
		assertTrue(JPing.pingServer(LO, 2));
		assertFalse(JPing.pingServer(DEAD, 1));
	}

	@Test
	public void telnetTellsOpenFromClosedAndSilent() throws Exception {
		try (ServerSocket server = new ServerSocket(0)) {
			// The open port stays bound while the ServerSocket lives; the closed port's socket
			// from freePort is already closed, so connecting there is refused.
			int open = server.getLocalPort(), closed = ProbeConf.freePort();
			String o = "" + open, c = "" + closed;
			assertTrue(JTelnet.telnet(LO, open, 1000));
			assertFalse(JTelnet.telnet(LO, closed, 1000));
			// No reply ever comes from DEAD, so false here comes from waiting out the attempt, not
			// from a refusal.
			assertFalse(JTelnet.telnet(DEAD, open, 500));
			assertTrue(JTelnet.telnet(LO, new String[] { o }, "1000"));
			assertFalse(JTelnet.telnet(LO, new String[] { o, c }, "1000"));
			Hashtable<Integer, String> t = JTelnet.telnetReturnStr(LO, new String[] { o, c }, "1000");
			assertEquals("1", t.get(open));
			assertEquals("0", t.get(closed));
			String line = "-------------------------------------------------";
			// Expects one successful attempt for the open port, then two failed attempts numbered
			// from 1 for the closed port, with each block ending in the dashed line.
			assertEquals(Arrays.asList("测试服务器[127.0.0.1]端口[" + o + "]", "第[1]请求：成功.", "服务器端口[" + o + "]正常.", line,
					"测试服务器[127.0.0.1]端口[" + c + "]", "第[1]请求：失败.", "第[2]请求：失败.", "服务器端口[" + c + "]异常,请检查.", line),
					JTelnet.telnetReturnStr(LO, new String[] { o, c }, "1000", 2));
		}
	}

	@Test
	public void snmpGet4jReadsV2cAndV3() throws Exception {
		String port = "" + SnmpAgent.port();
		String[] oid = { "1.3.6.1.2.1.1.5.0", "1.3.6.1.2.1.1.6.0" };
		assertEquals(Arrays.asList("tzagent", "testlab"), SNMPGet4j.getSnmpV2(LO, "public", port, oid));
		// snmpd drops requests with an unknown community, and the helper reports that as an empty
		// list.
		assertEquals(Collections.emptyList(), SNMPGet4j.getSnmpV2(LO, "wrong", port, oid));
		assertEquals(Arrays.asList("tzagent", "testlab"),
				SNMPGet4j.getSnmpV3(LO, "", port, oid, "SHA", "shaaes", "shaauthpass", "AES", "shaprivpass"));
		assertEquals(Arrays.asList("tzagent", "testlab"),
				SNMPGet4j.getSnmpV3(LO, "", port, oid, "MD5", "md5des", "md5authpass", "DES", "md5privpass"));
	}

	@Test
	public void snmpGetFillsSystemGroup() throws Exception {
		int port = SnmpAgent.port();
		Systems s = new SnmpGet().snmpGetSystemInfo(LO, port, "");
		assertEquals("tzagent testlab admin@localhost", s.getSysName() + " " + s.getSysLocation() + " " + s.getSysContact());
		assertTrue(s.getSysDesc().startsWith("Linux") && s.getSysObjectID().startsWith("1.3.6.1.4.1.8072."));
		assertTrue(s.getSysRunTime().matches("\\d+:\\d\\d:\\d\\d\\.\\d\\d"));
		s = new SnmpGet().snmpGetSystemInfo(LO, port, "public", new String[] { "sysName" });
		assertEquals("tzagent", s.getSysName());
		assertNull(s.getSysLocation());
		try {
			new SnmpGet().snmpGetSystemInfo(LO, port, "wrong");
			fail();
		} catch (SnmpException e) {
		}
		// the failed get's session is closed too: no UDP listener of snmp4j is left
		for (long end = System.currentTimeMillis() + 5000; listeners() > 0 && System.currentTimeMillis() < end;)
			Thread.sleep(100);
		assertEquals(0, listeners());
	}

	static long listeners() {
		// Counts live threads named after snmp4j's UDP transport; each listening
		// DefaultUdpTransportMapping runs one.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("DefaultUDPTransportMapping")).count();
	}
}
