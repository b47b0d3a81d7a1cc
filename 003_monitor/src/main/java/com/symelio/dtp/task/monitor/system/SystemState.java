/*
 * Process-wide singleton that keeps monitoring results in two Hashtables, in-state and out-state.
 * GetState threads write single entries into it. SystemStateGetterImpl and SystemStateProxy both
 * reach this one instance through getInstance.
 */
package com.symelio.dtp.task.monitor.system;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * 单例模式,存储系统监控各个参数结果
 */
public class SystemState implements Serializable,ISystemState {

	private static final long serialVersionUID = 1L;
	
	private  Hashtable<String,String> inState = new Hashtable<String,String>();

	private  Hashtable<String,String> outState = new Hashtable<String,String>();

	/**
	 * volatile lets the double-checked locking in getInstance hand other threads a fully
	 * constructed instance.
	 */
	private static volatile ISystemState systemState;

	private SystemState() {
	}
	
	/**
	 * Swaps the map reference, so later puts land in the caller's table. If null is passed, the
	 * key getters return null.
	 */
	public void setInState(Hashtable<String, String> inSystemState) {
		this.inState = inSystemState;
	}
	
	public void setOutState(Hashtable<String, String> outSystemState) {
		this.outState = outSystemState;
	}

	public static ISystemState getInstance() {
		if (systemState == null) {
			synchronized (SystemState.class) {
				if (systemState == null) {
					systemState = new SystemState();
				}
			}
		}
		return systemState;
	}
	
	/**
	 * Returns the live table, so callers see later updates and can change stored entries directly.
	 */
	public Hashtable<String,String> getInState() {
		return inState;
	}
	
	public Hashtable<String,String> getOutState() {
		return outState;
	}
	
	public void setInState(String key, String value) {
		inState.put(key, value);
	}
	
	public void setOutState(String key, String value) {
		outState.put(key, value);
	}
	
	public String getInState(String key) {
		if(inState==null)
			return null;
		return inState.get(key);
	}
	
	public String getOutState(String key) {
		if(outState==null)
			return null;
		return outState.get(key);
	}

}
