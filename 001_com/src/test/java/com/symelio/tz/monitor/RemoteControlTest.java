/*
 * Exercises the probe's remote interface end to end. startProbe builds a ProbeConf and runs
 * TzRunMain.main once for the class; conf.call then invokes methods on the running probe by name.
 * The tests check three things. Server-side failures reach the caller as TopRepertException naming
 * the missing method or remote object. An InteractiveServerImpl that allows only another client
 * address refuses this one. A device list pushed with setEquipConf is written to
 * StaticConf.equipObjBeanFile and restored when the probe's start steps run again.
 */
package com.symelio.tz.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.symelio.dtp.exception.TopRepertException;
import com.symelio.dtp.repert.client.Client;
import com.symelio.dtp.repert.server.ssl.InteractiveServerImpl;
import com.symelio.dtp.util.Object2File;
import com.symelio.nms.equip.monitor.EquipState;
import com.symelio.nms.obj.EquipInfoBean;
import com.symelio.test.ProbeConf;
import com.symelio.tz.conf.StaticConf;
import com.symelio.tz.main.TzRunMain;
import com.symelio.tz.util.GetObject4Spring;

import java.io.File;
import java.net.Socket;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class RemoteControlTest {
	private static ProbeConf conf;

	@BeforeClass
	public static void startProbe() throws Exception {
		conf = new ProbeConf();
		// Started once for the class; every test relies on this probe staying up.
		TzRunMain.main(new String[0]);
	}

	@Test
	public void answersAndReportsServerSideFailures() throws Exception {
		// "test" echoes its argument back.
		assertEquals("回声", conf.call("test", new Class[] { String.class }, "回声"));
		try {
			conf.call("noSuchMethod", new Class[0]);
			fail();
		} catch (TopRepertException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("没有方法[noSuchMethod]"));
		}
		try {
			// A Client built directly can name a remote object class that the probe has not
			// registered.
			new Client("127.0.0.1", conf.port, true).invoke("com.symelio.Unknown", "test", new Class[0], new Object[0]);
			fail();
		} catch (TopRepertException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("没有远程对象[com.symelio.Unknown]"));
		}
	}

	@Test
	public void refusesAClientOutsideTheAllowedList() throws Exception {
		InteractiveServerImpl server = new InteractiveServerImpl();
		int port = ProbeConf.freePort();
		server.setServerName("限制服务");
		server.setServerIp("127.0.0.1");
		server.setServerPort(port);
		server.setKey(new File(conf.dir, "tzkey.jks").getPath());
		server.setPassword(ProbeConf.PASSWORD);
		server.setClientIp(Collections.singletonList("10.9.9.9"));
		server.setRemoteObjects(new HashMap<String, Object>(Collections.singletonMap(
				RemoteEquipControlInter.class.getName(), (Object) new RemoteEquipControlImpl())));
		new Thread(server).start();
		// Waits up to 10 s, retrying every 100 ms, until the server accepts a plain TCP
		// connection. Only ConnectException is retried; any other error ends the test.
		for (long end = System.currentTimeMillis() + 10000;; Thread.sleep(100)) {
			try (Socket probe = new Socket("127.0.0.1", port)) {
				break;
			} catch (java.net.ConnectException e) {
				assertTrue(System.currentTimeMillis() < end);
			}
		}
		try {
			new Client("127.0.0.1", port, true).invoke(RemoteEquipControlInter.class.getName(), "test",
					new Class[] { String.class }, new Object[] { "x" });
			fail();
		} catch (TopRepertException e) {
			// The refusal is recognised by the bracketed code that starts the message.
			assertTrue(e.getMessage(), e.getMessage().startsWith("[A05020101]"));
		}
		server.stop();
	}

	@Test
	public void pushedDeviceListIsSavedAndLoadedAtRestart() throws Exception {
		EquipInfoBean device = new EquipInfoBean();
		device.setTbequipinfid("dev-1");
		device.setDevname("本机");
		device.setFip("127.0.0.1");
		Vector<EquipInfoBean> devices = new Vector<EquipInfoBean>(Collections.singletonList(device));
		assertEquals(1, conf.call("setEquipConf", new Class[] { Vector.class }, devices));
		// Reads the file back directly, showing the list was saved and not only held in memory.
		Vector<EquipInfoBean> saved = (Vector<EquipInfoBean>) Object2File.loadObject2File(StaticConf.equipObjBeanFile);
		assertEquals("本机", saved.get(0).getDevname());

		// what the restarted probe does at start
		TzRunMain tzRunMain = (TzRunMain) GetObject4Spring.getObject("tzRunMain");
		// Repeats the start steps of a restarted probe. The states then hold exactly dev-1, the
		// device loaded from the saved file.
		tzRunMain.initConf("探针");
		tzRunMain.startEquipMonitor();
		Hashtable<String, EquipState> states = (Hashtable<String, EquipState>) conf.call("getEquipState", new Class[0]);
		assertEquals(Collections.singleton("dev-1"), states.keySet());
	}
}
