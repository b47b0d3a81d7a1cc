/*
 * Checks the task state rules kept behind ITaskState, using a TaskStateProxy. add builds a task
 * with one source resource ("0", "src") and one target ("1", "dst") and registers it. procs prints
 * a task's process states sorted by key, so they compare as fixed strings. Process keys read
 * side||role, with TAS or UAS sides and DPC or DSC roles chosen by the direction. The task's
 * overall state follows its process and resource states and is written back into the registered
 * TaskObjBean.
 */
package com.symelio.dtp.task.monitor.task;

import static org.junit.Assert.*;

import com.symelio.dtp.exception.TopMonitorException;
import com.symelio.dtp.obj.*;
import com.symelio.dtp.task.control.ScheduleTimer;
import com.symelio.dtp.task.control.TaskStaticConf;

import java.util.*;
import org.junit.Test;

public class TaskStateProxyTest {

	private final ITaskState ts = new TaskStateProxy();

	private TaskObjBean add(String id, String direction, int status) throws Exception {
		ResourceObjBean s = new ResourceObjBean(), t = new ResourceObjBean();
		s.setField("0"); s.setDbname("src");
		t.setField("1"); t.setDbname("dst");
		SourceObjBean sb = new SourceObjBean(); sb.setResourceBean(s);
		TargetObjBean tb = new TargetObjBean(); tb.setResourceBean(t);
		TaskObjBean bean = new TaskObjBean();
		bean.setTaskid(id); bean.setDirection(direction); bean.setStatus(status);
		bean.setSconf(Collections.singletonList(sb)); bean.setTconf(Collections.singletonList(tb));
		ts.addTaskState(bean);
		return bean;
	}

	private String procs(String id) throws Exception {
		return new TreeMap<String, Integer>(ts.getProcessState(id)).toString();
	}

	@Test
	public void taskLifecycle() throws Exception {
		TaskObjBean bean = add("t1", "1", TaskStateData.NEW);
		assertEquals(TaskStateData.NEW, ts.getTaskState("t1"));
		// A resource that has not reported yet reads UNKNOWN.
		assertEquals(TaskStateData.UNKNOWN, ts.getDbState("t1", "1", "dst"));
		// Direction "1" needs TAS DPC and UAS DSC, and each counts as an error until it reports.
		assertEquals(new HashSet<String>(Arrays.asList("TAS||DPC", "UAS||DSC")), new HashSet<String>(ts.getErrorProcess("t1")));
		ts.setTaskState("t1", TaskStateData.STARTING);
		// Reporting the same address twice keeps one entry, so repeated reports do not grow the
		// lists.
		for (int i = 0; i < 2; i++) {
			ts.setSourceAddress("t1", "TAS", "127.0.0.1", 9001, true);
			ts.setTargetAddress("t1", "UAS", "127.0.0.1", 9002, false);
		}
		// An address prints as side, ip:port and its flag.
		assertEquals("[TAS 127.0.0.1:9001 true]", ts.getSourceAddress("t1").toString());
		assertEquals(1, ts.getTargetAddress("t1").size());
		ts.setDbState("t1", "0", "src", TaskStateData.RIDLE);
		ts.setProcessState("t1", "TAS", "DPC", TaskStateData.IDLE);
		assertEquals(Arrays.asList("UAS||DSC"), ts.getErrorProcess("t1"));
		ts.setProcessState("t1", "UAS", "DSC", TaskStateData.EXECUTE);
		// With one process idle and the other executing, the STARTING task becomes RUN.
		assertEquals(TaskStateData.RUN, ts.getTaskState("t1"));
		assertTrue(ts.getErrorProcess("t1").isEmpty());
		ts.clearAddress("t1");
		assertTrue(ts.getSourceAddress("t1").isEmpty() && ts.getTargetAddress("t1").isEmpty());
		ts.setTaskBuffer("t1", 7);
		for (State st : ts.getAllTaskState())
			if (st.getTaskid().equals("t1"))
				assertEquals(7, st.getBuffer());
		// Buffer, update time and group changes all land on the registered bean, so the bean
		// passed to add shows them.
		Date d = new Date(1000);
		ts.SetLastupdatetime("t1", d);
		TaskMonitor.changeTaskGourp("t1", "g2");
		assertTrue(ts.getAllTaskObjBean().contains(bean));
		assertEquals(TaskStateData.RUN, bean.getStatus());
		assertEquals(d, bean.getLastupdatetime());
		assertEquals("g2", ts.getTaskObjBean("t1").getTaskgroupid());

		ScheduleTimer start = new ScheduleTimer(), stop = new ScheduleTimer();
		TaskStaticConf.startTimer.put("t1", start);
		TaskStaticConf.stopTimer.put("t1", stop);
		// Also takes the task's schedule timers out of TaskStaticConf and cancels them; schedule
		// then throws IllegalStateException on both.
		ts.removeTaskState("t1");
		assertFalse(TaskStaticConf.startTimer.containsKey("t1") || TaskStaticConf.stopTimer.containsKey("t1"));
		for (ScheduleTimer timer : Arrays.asList(start, stop)) {
			try {
				timer.schedule(new TimerTask() { public void run() {} }, 1000);
				fail("timer still running");
			} catch (IllegalStateException e) {
			}
		}
		assertFalse(ts.getAllTaskObjBean().contains(bean));
		try {
			// An unknown id throws TopMonitorException instead of giving a default state.
			ts.getTaskState("t1");
			fail();
		} catch (TopMonitorException e) {
		}
		try {
			// Only directions 1 to 3 are accepted.
			add("t9", "4", TaskStateData.NEW);
			fail();
		} catch (TopMonitorException e) {
		}
	}

	@Test
	public void brokenResourceMarksProcessesByDirectionAndSide() throws Exception {
		// One row per direction: 1 uses TAS DPC and UAS DSC, 2 uses TAS DSC and UAS DPC, 3 uses
		// all four. With both resources broken, the source side's processes read -12 and the
		// target side's read 22. Once the source is back while the target is still broken, every
		// needed process reads -12. In both cases the task ends as EX.
		String[][] want = { // source -21; then target -21 once the source is up again
				{ "{TAS||DPC=-12, UAS||DSC=22}", "{TAS||DPC=-12, UAS||DSC=-12}" },
				{ "{TAS||DSC=-12, UAS||DPC=22}", "{TAS||DSC=-12, UAS||DPC=-12}" },
				{ "{TAS||DPC=-12, TAS||DSC=-12, UAS||DPC=22, UAS||DSC=22}",
						"{TAS||DPC=-12, TAS||DSC=-12, UAS||DPC=-12, UAS||DSC=-12}" } };
		for (int d = 1; d <= 3; d++) {
			String id = "d" + d;
			add(id, "" + d, TaskStateData.NEW);
			ts.setDbState(id, "0", "src", TaskStateData.RERROR);
			ts.setDbState(id, "1", "dst", TaskStateData.RERROR);
			assertEquals(want[d - 1][0], procs(id));
			ts.setDbState(id, "0", "src", TaskStateData.RIDLE);
			assertEquals(want[d - 1][1], procs(id));
			assertEquals(TaskStateData.EX, ts.getTaskState(id));
		}
	}

	@Test
	public void startingStopingAndRunningRules() throws Exception {
		add("s", "1", TaskStateData.NEW);
		ts.setTaskState("s", TaskStateData.STARTING);
		ts.setProcessState("s", "TAS", "DPC", TaskStateData.IDLE);
		assertEquals(TaskStateData.STARTING, ts.getTaskState("s"));
		// While STARTING, the second process reporting -3, 2, 3, 13 or 0 leaves the task STARTING;
		// only EXECUTE moves it on.
		for (int blocker : new int[] { -3, 2, 3, 13, 0 }) {
			ts.setProcessState("s", "UAS", "DSC", blocker);
			assertEquals("" + blocker, TaskStateData.STARTING, ts.getTaskState("s"));
		}
		ts.setProcessState("s", "UAS", "DSC", TaskStateData.EXECUTE);
		assertEquals(TaskStateData.RUN, ts.getTaskState("s"));

		// One process reporting EX turns a running task EX, and its return to IDLE brings back
		// RUN.
		ts.setProcessState("s", "TAS", "DPC", TaskStateData.EX);
		assertEquals(TaskStateData.EX, ts.getTaskState("s"));
		ts.setProcessState("s", "TAS", "DPC", TaskStateData.IDLE);
		assertEquals(TaskStateData.RUN, ts.getTaskState("s"));

		ts.setSourceAddress("s", "TAS", "127.0.0.1", 9001, true);
		// While STOPING, one NORMALSTOP keeps the state and the addresses. When the last process
		// also reports a stop, even EXCEPTIONSTOP, the task becomes HANDSTOP and its addresses are
		// cleared.
		ts.setTaskState("s", TaskStateData.STOPING);
		ts.setProcessState("s", "TAS", "DPC", TaskStateData.NORMALSTOP);
		assertEquals(TaskStateData.STOPING, ts.getTaskState("s"));
		assertEquals(1, ts.getSourceAddress("s").size());
		ts.setProcessState("s", "UAS", "DSC", TaskStateData.EXCEPTIONSTOP);
		assertEquals(TaskStateData.HANDSTOP, ts.getTaskState("s"));
		assertTrue(ts.getSourceAddress("s").isEmpty());
	}

	@Test
	public void addTaskStateKeepsOnlyNewAndStopStatuses() throws Exception {
		// Pairs of status given and status kept: -3, 3, 0 and 2 stay as given, while 1, 5 and 23
		// become 2. Each add registers "a" again over the previous one.
		int[][] cases = { { -3, -3 }, { 3, 3 }, { 0, 0 }, { 2, 2 }, { 1, 2 }, { 5, 2 }, { 23, 2 } };
		for (int[] c : cases) {
			add("a", "2", c[0]);
			assertEquals("" + c[0], c[1], ts.getTaskState("a"));
		}
		ts.setSourceAddress("a", "TAS", "127.0.0.1", 9001, true);
		// Re-adding a task clears the addresses it had.
		add("a", "2", 0);
		assertTrue(ts.getSourceAddress("a").isEmpty());
	}
}
