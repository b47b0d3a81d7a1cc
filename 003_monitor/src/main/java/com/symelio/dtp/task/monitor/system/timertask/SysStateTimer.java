/*
 * Timer task that triggers one system-state refresh through the injected SystemStateSetter each
 * time its Timer fires; the setter must be set before scheduling.
 */
package com.symelio.dtp.task.monitor.system.timertask;

import com.symelio.dtp.task.monitor.system.SystemStateSetter;

import java.util.TimerTask;

public class SysStateTimer extends TimerTask {

	private SystemStateSetter sysstateSetter;

	public void setSysstateSetter(SystemStateSetter sysstateSetter) {
		this.sysstateSetter = sysstateSetter;
	}

	public void run() {

		this.sysstateSetter.setState();

	}

}
