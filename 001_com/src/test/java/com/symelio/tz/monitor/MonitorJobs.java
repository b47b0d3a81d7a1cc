/*
 * Shared base for the monitor tests, which start devices and then poll their state. start puts the
 * given devices into StaticConf.equipInfos with a one-unit ICMP timer and asks the Spring-held
 * tzExecRunProcess to start them. state reads a device's EquipState through the
 * remoteEquipControlImpl bean. waitFor appends whatever that bean's getLog returns to logs on
 * every poll, so logged searches all records gathered so far in the test, including those from
 * earlier waits. Call start before waitFor.
 */
package com.symelio.tz.monitor;

import static org.junit.Assert.assertTrue;

import com.symelio.nms.equip.monitor.EquipState;
import com.symelio.nms.obj.EquipInfoBean;
import com.symelio.nms.obj.EquipInfoLogger;
import com.symelio.tz.conf.StaticConf;
import com.symelio.tz.util.GetObject4Spring;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;

/**
 * Starts devices the way the probe does (TzExecRunProcess from the Spring context) and reads them
 * back through the remoteEquipControlImpl bean.
 */
public abstract class MonitorJobs {
	final RemoteEquipControlImpl remote = (RemoteEquipControlImpl) GetObject4Spring.getObject("remoteEquipControlImpl");
	/**
	 * Only grows during a test, so a record seen in one waitFor still counts in later checks.
	 */
	final List<EquipInfoLogger> logs = new ArrayList<EquipInfoLogger>();

	/**
	 * The id serves as both record id and device name, so descr and log texts show it in brackets,
	 * e.g. [svc].
	 */
	static EquipInfoBean equip(String id, String ip) {
		EquipInfoBean e = new EquipInfoBean();
		e.setTbequipinfid(id);
		e.setDevname(id);
		e.setFip(ip);
		return e;
	}

	static void start(EquipInfoBean... equips) {
		// Set before startTz so the jobs started there pick up the short interval.
		MonitorStaticConf.icmpTimer = 1;
		StaticConf.equipInfos = new Vector<EquipInfoBean>(Arrays.asList(equips));
		((TzExecRunProcess) GetObject4Spring.getObject("tzExecRunProcess")).startTz();
	}

	EquipState state(String id) {
		return remote.getEquipState().get(id);
	}

	/** Polls getLog into logs until the condition holds, for at most 20 s. */
	void waitFor(Callable<Boolean> c) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			logs.addAll(remote.getLog());
			if (c.call())
				return;
			// Checked after the condition, so a condition that holds on the last poll still
			// passes; at 200 ms per poll that is about 100 tries.
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(200);
		}
	}

	boolean logged(String id, String level, String text) {
		for (EquipInfoLogger l : logs)
			if (id.equals(l.getEquipid()) && level.equals(l.getLevel()) && l.getDescr().contains(text))
				return true;
		return false;
	}
}
