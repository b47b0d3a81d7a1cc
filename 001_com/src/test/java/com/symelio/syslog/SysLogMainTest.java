/*
 * Starts the probe's syslog server once for the class, with one gateway entry for a second
 * loopback address saved through monitorConf. Device messages come back through getSysLog as
 * EquipSyslogBean, and gateway lines come back through getGWSysLog as GWLogBean. tmRules calls
 * GWSyslog2GWLogBean4TM directly to check its level words, bad times and column count.
 */
package com.symelio.syslog;

import static org.junit.Assert.*;

import com.symelio.dtp.exception.TopSystemException;
import com.symelio.gw.GWSyslog2GWLogBean4TM;
import com.symelio.nms.obj.EquipSyslogBean;
import com.symelio.nms.obj.GWInfoBean;
import com.symelio.nms.obj.GWLogBean;
import com.symelio.test.ProbeConf;
import com.symelio.tz.main.TzRunMain;
import com.symelio.tz.monitor.MonitorConfInter;
import com.symelio.tz.monitor.RemoteEquipControlInter;
import com.symelio.tz.util.GetObject4Spring;
import java.net.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Callable;
import org.junit.BeforeClass;
import org.junit.Test;

public class SysLogMainTest {
	/**
	 * Gateway line of thirteen comma-separated columns: the first %s fills the level column, the
	 * second fills the time.
	 */
	static final String TM = "1,%s,2010-05-16,%s,192.168.7.89,内部局域网,口令用户,administrator,N/A,设置日志属性,成功,,N/A";
	static SimpleDateFormat F = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	static RemoteEquipControlInter remote;
	static int port;

	@BeforeClass
	public static void start() throws Exception {
		ProbeConf conf = new ProbeConf();
		port = conf.syslogPort;
		GWInfoBean gw = new GWInfoBean();
		gw.setCompany("TM");
		gw.setUnicode("GBK");
		gw.setDateFormat("yyyy-MM-dd HH:mm:ss");
		gw.setIp("127.0.0.2");
		Hashtable<String, GWInfoBean> gws = new Hashtable<>();
		gws.put(gw.getIp(), gw);
		// what setEquipConf saves before the restart
		((MonitorConfInter) GetObject4Spring.getObject("monitorConf")).setEquipInfoBean(gws);
		TzRunMain main = (TzRunMain) GetObject4Spring.getObject("tzRunMain");
		main.initConf("探针");
		main.startSysLog();
		remote = (RemoteEquipControlInter) GetObject4Spring.getObject("remoteEquipControlImpl");
		for (long end = System.currentTimeMillis() + 10000; !ProbeConf.udpBound(port); Thread.sleep(50)) {
			assertTrue("syslog server not bound", System.currentTimeMillis() < end);
		}
	}

	static void send(String from, String text, String charset) throws Exception {
		// Binding the socket to from makes from the datagram's sender address; the gateway entry
		// is keyed by that address.
		try (DatagramSocket s = new DatagramSocket(0, InetAddress.getByName(from))) {
			byte[] b = text.getBytes(charset);
			s.send(new DatagramPacket(b, b.length, InetAddress.getByName("127.0.0.1"), port));
		}
	}

	/**
	 * Calls get every 50 ms and gathers its items until n arrive or 5 s pass, then asserts exactly
	 * n, so any extra item also fails.
	 */
	static <T> List<T> poll(Callable<Vector<T>> get, int n) throws Exception {
		List<T> all = new ArrayList<>();
		for (long end = System.currentTimeMillis() + 5000; all.size() < n && System.currentTimeMillis() < end; Thread.sleep(50)) {
			all.addAll(get.call());
		}
		assertEquals(n, all.size());
		return all;
	}

	@Test
	public void deviceSyslog() throws Exception {
		send("127.0.0.1", "<11>May 16 16:16:22 127.0.0.1 disk full", "UTF-8");
		send("127.0.0.1", "<14>Jun  1 08:00:00 127.0.0.1 link up", "UTF-8");
		List<EquipSyslogBean> logs = poll(remote::getSysLog, 2);
		EquipSyslogBean b = logs.get(0);
		assertEquals("127.0.0.1", b.getIp());
		assertEquals(3, b.getLevel());
		assertEquals("disk full", b.getMessage());
		// Only month, day and time are compared, because the syslog header carries no year.
		assertEquals("05-16 16:16:22", new SimpleDateFormat("MM-dd HH:mm:ss").format(b.getDate()));
		assertEquals("link up", logs.get(1).getMessage());
		send("127.0.0.1", "<14>Jun  1 08:00:01 127.0.0.1 newer", "UTF-8");
		// Only the newer message comes back, so the two messages already read are not returned
		// again.
		assertEquals("newer", poll(remote::getSysLog, 1).get(0).getMessage());
	}

	@Test
	public void gatewayLog() throws Exception {
		// A five-column line is expected to be dropped, so poll must find exactly one bean, from
		// the full line.
		send("127.0.0.2", "1,<25>警告,2010-05-16,16:16:22,192.168.7.89", "GBK");
		send("127.0.0.2", String.format(TM, "<25>警告", "16:16:22"), "GBK");
		GWLogBean b = poll(remote::getGWSysLog, 1).get(0);
		assertEquals("127.0.0.2", b.getIp());
		assertEquals("WARN", b.getLevel());
		assertEquals(F.parse("2010-05-16 16:16:22"), b.getDate());
		assertEquals("内部局域网", b.getSource());
		assertEquals("N/A", b.getCause());
		assertTrue(remote.getSysLog().isEmpty());
	}

	@Test
	public void tmRules() throws Exception {
		GWSyslog2GWLogBean4TM tm = new GWSyslog2GWLogBean4TM();
		// Each pair is a level column and its expected level. The tag is ignored for known words,
		// while "<12345>异常" gives INFO rather than ALERT. An empty column also gives INFO.
		String[][] cases = { { "<25>消息", "INFO" }, { "警告", "WARN" }, { "<4>错误", "ERROR" }, { "异常", "ALERT" },
				{ "<12345>异常", "INFO" }, { "信息", "INFO" }, { "", "INFO" } };
		for (String[] c : cases) {
			assertEquals(c[0], c[1], tm.syslog2GWLogBean(String.format(TM, c[0], "16:16:22"), F.toPattern()).getLevel());
		}
		long now = System.currentTimeMillis();
		// An unparsable time yields the current time, so the date is at least the moment taken
		// just before the call.
		assertTrue(tm.syslog2GWLogBean(String.format(TM, "警告", "bad"), F.toPattern()).getDate().getTime() >= now);
		try {
			// Eleven columns instead of thirteen must throw TopSystemException with 不符合 in its
			// message.
			tm.syslog2GWLogBean("1,警告,2010-05-16,16:16:22,a,b,c,d,e,f,g", F.toPattern());
			fail();
		} catch (TopSystemException e) {
			assertTrue(e.getMessage().contains("不符合"));
		}
	}
}
