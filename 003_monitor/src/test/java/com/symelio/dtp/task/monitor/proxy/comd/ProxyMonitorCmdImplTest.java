/*
 * Drives ProxyMonitorCmdImpl's TAS commands against real processes. Stub programs are copied into
 * /topapp/symelio. For http and then ftp the proxy is started, read as running ("0"), stopped and
 * read as stopped ("1"), and pgrep checks the processes themselves.
 */
package com.symelio.dtp.task.monitor.proxy.comd;

import static org.junit.Assert.*;

import com.symelio.dtp.util.CmdExecutor;
import java.io.File;
import org.junit.Test;

public class ProxyMonitorCmdImplTest {

	static boolean runs(String name) throws Exception {
		// pgrep -x matches whole process names; empty output means none is running.
		return !CmdExecutor.exeCmd("pgrep -x " + name).isEmpty();
	}

	/** a killed program may stay a zombie a moment, till it is reaped */
	static void gone(String name) throws Exception {
		for (int i = 0; runs(name) && i < 100; i++)
			Thread.sleep(50);
	}

	@Test
	public void tasStartsChecksAndStopsTheProxy() throws Exception {
		CmdExecutor.exeCmd("mkdir -p /topapp/symelio; cp ../stubs/topapp/symelio/* /topapp/symelio/");
		ProxyMonitorCmdImpl cmd = new ProxyMonitorCmdImpl();
		for (String type : new String[] { "http", "ftp" }) {
			cmd.startTasSquid(type);
			assertEquals("0", cmd.findTasStatBySquidType(type));
			assertEquals(type.equals("ftp"), runs("ftp_map"));
			cmd.stopTasSquid(type);
			gone("top" + type);
			gone("ftp_map");
			assertEquals("1", cmd.findTasStatBySquidType(type));
			assertFalse(runs("ftp_map"));
		}
		File f = new File(System.getProperty("java.io.tmpdir"), "proxy" + System.nanoTime());
		// A type containing shell separators must act as a plain name: the touch never runs and
		// the status stays "1".
		String bad = "http;touch " + f + ";echo 0";
		cmd.startTasSquid(bad);
		cmd.stopTasSquid(bad);
		assertEquals("1", cmd.findTasStatBySquidType(bad));
		assertFalse(f.exists());
	}
}
