package com.symelio.tz.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IcmpMonitorTest extends MonitorJobs {
	static void sh(String cmd) throws Exception {
		assertEquals(cmd, 0, new ProcessBuilder("sh", "-c", cmd).inheritIO().start().waitFor());
	}

	/** The dead host is an address on a veth whose other end, in a namespace of the test's own, has none. */
	@Test
	public void deviceGoesDownAndBackUp() throws Exception {
		long pid = ProcessHandle.current().pid();
		String ns = "tzdead" + pid, veth = "tzd" + pid, net = "198.18." + pid % 250 + ".";
		long b = pid / 250 % 60 * 4;
		try {
			sh("ip netns add " + ns + " && ip link add " + veth + " type veth peer name eth0 netns " + ns + " && ip addr add "
					+ net + (b + 1) + "/30 dev " + veth + " && ip link set " + veth + " up && ip -n " + ns + " link set eth0 up");
			start(equip("lo", "127.0.0.1"), equip("dead", net + (b + 2)));
			waitFor(() -> state("dead").getState() == -1 && logged("dead", "error", "[断开]"));
			assertEquals(1, state("lo").getState());
			long up = System.currentTimeMillis();
			sh("ip -n " + ns + " addr add " + net + (b + 2) + "/30 dev eth0");
			// each cycle's record has its own time, and the outage's records keep theirs
			waitFor(() -> state("dead").getState() == 1 && logs.stream().anyMatch(l -> "dead".equals(l.getEquipid())
					&& "info".equals(l.getLevel()) && l.getDescr().contains("[运行]") && l.getDatetime().getTime() >= up));
			assertTrue(logged("dead", "error", "[断开]"));
			assertEquals(1, state("lo").getState());
		} finally {
			// no ping may run once the route is gone
			EquipMonitorThread.stopThread();
			for (Thread t : Thread.getAllStackTraces().keySet())
				if (t instanceof ICMPMonitorImpl)
					t.join();
			sh("ip netns del " + ns);
		}
	}
}
