/*
 * Read-only access to the SystemState singleton. Each method fetches the instance and delegates to
 * it, so this class keeps no state and reads the current maps.
 */
package com.symelio.dtp.task.monitor.system;

import java.util.Hashtable;

public class SystemStateGetterImpl implements SystemStateGetter{

	/**
	 * 获系统的为入参数的的状态
	 * 
	 * @return
	 */
	public Hashtable<String, String> getInState(){
		return SystemState.getInstance().getInState();
	}
	/**
	 * 获系统的为出参数的的状态
	 * 
	 * @return
	 */
	public Hashtable<String, String> getOutState(){
		return SystemState.getInstance().getOutState();
	}
	
	public String getInState(String key){
		return SystemState.getInstance().getInState(key);
	}
	
	public String getOutState(String key){
		return SystemState.getInstance().getOutState(key);
	}
}
