/*
 * Calls the UAS-side proxy commands through ProxyControlImpl against a ProxyControlService started
 * in this JVM with a freshly generated key. It checks that a port with nothing listening makes
 * each call throw TopException.
 */
package com.symelio.dtp.task.monitor.proxy.comd;

import static org.junit.Assert.*;

import com.symelio.dtp.exception.TopException;
import com.symelio.dtp.monitor.proxy.ProxyControlService;
import com.symelio.dtp.repert.StaticVariable;
import com.symelio.dtp.task.control.TaskStaticConf;
import com.symelio.dtp.util.CmdExecutor;
import java.io.File;
import java.net.ServerSocket;
import org.junit.BeforeClass;
import org.junit.Test;

/** The UAS side through the peer stand-in on this machine, which runs the proxies here too. */
public class ProxyControlImplTest {
	static int peer, none;

	@BeforeClass
	public static void peer() throws Exception {
		File key = new File(System.getProperty("java.io.tmpdir"), "dmc" + System.nanoTime() + ".jks");
		CmdExecutor.exeCmd("mkdir -p /topapp/symelio; cp ../topapp/symelio/* /topapp/symelio/; keytool -genkeypair -alias dmc"
				+ " -keyalg RSA -dname CN=127.0.0.1 -storetype JKS -keystore " + key + " -storepass dmcpass -keypass dmcpass 2>&1");
		System.setProperty("javax.net.ssl.trustStore", key.getPath());
		System.setProperty("javax.net.ssl.trustStorePassword", "dmcpass");
		try (ServerSocket a = new ServerSocket(0); ServerSocket b = new ServerSocket(0)) {
			peer = a.getLocalPort();
			none = b.getLocalPort();
		}
		new Thread(() -> ProxyControlService.main(new String[] { "" + peer, key.getPath(), "dmcpass" })).start();
		for (int i = 0; StaticVariable.serverState != 1 && i < 200; i++)
			Thread.sleep(50);
		TaskStaticConf.eth1IP = "127.0.0.1";
	}

	static void await(ProxyControlInter pc, String stat) throws Exception {
		for (int i = 0; !pc.findStatBySquidType("http").equals(stat) && i < 100; i++)
			Thread.sleep(50);
	}

	@Test
	public void callsThePeer() throws Exception {
		ProxyControlImpl pc = new ProxyControlImpl();
		TaskStaticConf.dmcPort = none;
		assertThrows(TopException.class, () -> pc.findStatBySquidType("http"));
		assertThrows(TopException.class, () -> pc.startquid("http"));
		assertThrows(TopException.class, () -> pc.stopSquid("http"));
		TaskStaticConf.dmcPort = peer;
		assertEquals("1", pc.stopSquid("http"));
		assertEquals("0", pc.startquid("http"));
		assertEquals("0", pc.findStatBySquidType("http"));
		pc.stopSquid("http");
		await(pc, "1");
		assertEquals("1", pc.findStatBySquidType("http"));
	}

	@Test
	public void uasGoesThroughThePeer() throws Exception {
		ProxyMonitorCmdImpl cmd = new ProxyMonitorCmdImpl();
		TaskStaticConf.dmcPort = peer;
		cmd.startUasSquid("http");
		assertEquals("0", cmd.findTasStatBySquidType("http"));
		assertEquals("0", cmd.findUasStatBySquidType("http"));
		TaskStaticConf.dmcPort = none;
		assertEquals("1", cmd.findUasStatBySquidType("http"));
		TaskStaticConf.dmcPort = peer;
		cmd.stopUasSquid("http");
		await(new ProxyControlImpl(), "1");
		assertEquals("1", cmd.findUasStatBySquidType("http"));
	}
}
