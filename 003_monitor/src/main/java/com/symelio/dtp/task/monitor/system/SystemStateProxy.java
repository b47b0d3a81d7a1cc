/*
 * Implements ISystemState by forwarding every call to the SystemState singleton. Any number of
 * proxy instances therefore share one store and hold no data themselves.
 */
package com.symelio.dtp.task.monitor.system;

import java.util.Hashtable;

public class SystemStateProxy implements ISystemState {

	public SystemStateProxy() {
	}

	public Hashtable<String, String> getInState() {
		return SystemState.getInstance().getInState();
	}

	public Hashtable<String, String> getOutState() {
		return SystemState.getInstance().getOutState();
	}

	public void setInState(String key, String value) {
		SystemState.getInstance().setInState(key, value);

	}

	public void setOutState(String key, String value) {
		SystemState.getInstance().setOutState(key, value);

	}

	/**
	 * Replaces the singleton's whole in-state map, dropping entries written earlier, including
	 * those from GetState threads.
	 */
	public void setInState(Hashtable<String, String> inSystemState) {
		SystemState.getInstance().setInState(inSystemState);

	}

	public void setOutState(Hashtable<String, String> outSystemState) {
		SystemState.getInstance().setOutState(outSystemState);

	}

	public String getInState(String key) {
		return SystemState.getInstance().getInState(key);
	}

	public String getOutState(String key) {
		return SystemState.getInstance().getOutState(key);
	}
}
