/*
 * Read-only view of the monitoring store, giving the in-state and out-state maps whole or one
 * value by key.
 */
package com.symelio.dtp.task.monitor.system;

import java.util.Hashtable;

public interface SystemStateGetter {
	
	/**
	 * 获系统的为入参数的的状态
	 * 
	 * @return
	 */
	public Hashtable<String, String> getInState();

	/**
	 * 获系统的为出参数的的状态
	 * 
	 * @return
	 */
	public Hashtable<String, String> getOutState();

	public String getInState(String key);

	public String getOutState(String key);
}
