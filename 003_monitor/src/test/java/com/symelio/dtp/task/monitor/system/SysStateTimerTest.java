/*
 * Runs SysStateTimer every 200 ms with one memory field getter. It checks that the value published
 * under "mem" matches a used-memory percentage computed here from /proc/meminfo. It also checks
 * that SystemStateProxy returns the same values as SystemStateGetterImpl.
 */
package com.symelio.dtp.task.monitor.system;

import static org.junit.Assert.*;

import com.symelio.dtp.task.monitor.system.field.*;
import com.symelio.dtp.task.monitor.system.timertask.SysStateTimer;

import java.nio.file.*;
import java.util.*;
import org.junit.Test;

public class SysStateTimerTest {

	@Test
	public void timerFillsMemoryUse() throws Exception {
		FiledStateGetterImpl mem = new FiledStateGetterImpl();
		mem.setFieldName("mem");
		mem.setSysStateInter(new MemStateImpl());
		SystemStateSetterImpl setter = new SystemStateSetterImpl();
		setter.setFieldList(Collections.<FieldStateGetter>singletonList(mem));
		SysStateTimer task = new SysStateTimer();
		task.setSysstateSetter(setter);
		Timer timer = new Timer(true);
		// A daemon timer, so it cannot keep the JVM alive if cancel is never reached.
		timer.schedule(task, 0, 200);
		SystemStateGetter getter = new SystemStateGetterImpl();
		long deadline = System.currentTimeMillis() + 5000;
		// Null means the task has not published yet; gives up after 5 s, and the parse below then
		// fails.
		while (getter.getInState("mem") == null && System.currentTimeMillis() < deadline)
			Thread.sleep(20);
		timer.cancel();
		double used = Double.parseDouble(getter.getInState("mem"));
		Map<String, Double> kb = new HashMap<String, Double>();
		for (String line : Files.readAllLines(Paths.get("/proc/meminfo"))) {
			String[] f = line.split("\\s+");
			kb.put(f[0], Double.valueOf(f[1]));
		}
		// Used = (Total − Free − Buffers − Cached) / Total × 100, e.g. 8000000, 2000000, 500000
		// and 1500000 kB give 50. The 2-point margin allows for memory changing between the two
		// reads.
		double want = (kb.get("MemTotal:") - kb.get("MemFree:") - kb.get("Buffers:") - kb.get("Cached:")) / kb.get("MemTotal:") * 100;
		assertTrue(used + " vs " + want, used > 0 && used < 100 && Math.abs(used - want) < 2);
		assertEquals(getter.getInState(), new SystemStateProxy().getInState());
		assertEquals("" + used, new SystemStateProxy().getInState("mem"));
	}
}
