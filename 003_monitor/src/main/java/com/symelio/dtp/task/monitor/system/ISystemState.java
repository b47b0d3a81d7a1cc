/*
 * Contract for the shared monitoring store. It holds two string maps, in-state and out-state, that
 * can be read whole or by key. They can be written one entry at a time or by replacing a whole
 * map.
 */
package com.symelio.dtp.task.monitor.system;

import java.util.Hashtable;

public interface ISystemState {
	
	public Hashtable<String,String> getInState();

	public Hashtable<String,String> getOutState();

	public void setInState(String key , String value);
	
	public void setOutState(String key , String value);

	public void setInState(Hashtable<String, String> inSystemState);
	
	public void setOutState(Hashtable<String, String> outSystemState);
	
	public String getInState(String key);

	public String getOutState(String key);
}
