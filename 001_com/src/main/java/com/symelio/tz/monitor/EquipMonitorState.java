/*
 * Holds a single shared registry of per-device monitoring state keyed by device id. A device must
 * first be registered with addEquipState; every other setter and getter throws TopMonitorException
 * with code 2 for an unknown id instead of creating an entry. Monitor threads reach it through
 * getInstance. Each method locks the instance separately, so a caller's read followed by a set is
 * two separate steps.
 */
package com.symelio.tz.monitor;

import com.symelio.dtp.exception.TopMonitorException;
import com.symelio.nms.equip.monitor.EquipState;
import com.symelio.nms.equip.monitor.EquipStateData;
import com.symelio.nms.obj.EquipInfoBean;

import java.util.Hashtable;
import java.util.Vector;

public class EquipMonitorState {
	private Hashtable<String, EquipState> equipStates = new Hashtable<String, EquipState>();
	
	/**
	 * Created on the first getInstance call and never replaced afterwards.
	 */
	private static EquipMonitorState equipMonitorState;
	
	private EquipMonitorState(){}
	
	public static synchronized EquipMonitorState getInstance(){
		if(equipMonitorState == null){
			equipMonitorState = new EquipMonitorState();
		}
		return equipMonitorState;
	}
	
	/**
	 * Registering an id again replaces its state with a fresh one, discarding stored services,
	 * SNMP values and descriptions.
	 */
	public synchronized void addEquipState(EquipInfoBean equipInfoBean){
		EquipState equipState = new EquipState();
		equipState.setEquipid(equipInfoBean.getTbequipinfid());
		// new devices start in the "running" state (1)
		equipState.setState(EquipStateData.RUN);
		equipState.setServices(new Hashtable<String, String>());
		equipState.setSnmps(new Hashtable<String, Hashtable<String, String>>());
		equipState.setDescr(new Vector<String>());
		equipStates.put(equipInfoBean.getTbequipinfid(), equipState);
	}
	
	public synchronized void setState(String equipInfoid,int state) throws TopMonitorException{
		if(equipStates.containsKey(equipInfoid)){
			equipStates.get(equipInfoid).setState(state);
		}else{
			throw new TopMonitorException("设置设备[" + equipInfoid + "]状态失败：该设备没有被监控。",2);
		}
	}
	
	public synchronized void setSnmpState(String connid, String equipInfoId,String snmpKey,String snmpValue) throws TopMonitorException{
		if(equipStates.containsKey(equipInfoId)){
			equipStates.get(equipInfoId).setSnmps(connid, snmpKey, snmpValue);
		}else{
			throw new TopMonitorException("设置设备[" + equipInfoId + "]状态失败：该设备没有被监控。",2);
		}
	}
	/**
	 * Passes an empty table as the values for that connection id.
	 */
	public synchronized void clearSnmpState(String connid, String equipInfoId) throws TopMonitorException{
		if(equipStates.containsKey(equipInfoId)){
			equipStates.get(equipInfoId).setSnmps(connid, new Hashtable<String, String>());
		}else{
			throw new TopMonitorException("设置设备[" + equipInfoId + "]状态失败：该设备没有被监控。",2);
		}
	}
	public synchronized void setServicesState(String equipInfoId,String serviceName,String servicesValue) throws TopMonitorException{
		if(equipStates.containsKey(equipInfoId)){
			equipStates.get(equipInfoId).setServices(serviceName, servicesValue);
		}else{
			throw new TopMonitorException("设置设备[" + equipInfoId + "]状态失败：该设备没有被监控。",2);
		}
	}

	/**
	 * Returns the internal map itself, so changes made by the caller alter the registry.
	 */
	public synchronized Hashtable<String, EquipState> getEquipStates() {
		return equipStates;
	}
	
	/**
	 * Also used by the getters below, so any lookup of an unregistered id throws.
	 */
	public synchronized EquipState getEquipState(String equipInfoId) throws TopMonitorException{
		EquipState equipState = getEquipStates().get(equipInfoId);
		if(equipState == null){
			throw new TopMonitorException("设置设备[" + equipInfoId + "]状态失败：该设备没有被监控。",2);
		}
		return equipState;
	}
	
	public synchronized int getEquipMonitorState(String equipInfoId) throws TopMonitorException{
		return getEquipState(equipInfoId).getState();
	}

	/**
	 * Adds the text only when it is not already present, so repeated reports of the same problem
	 * keep a single entry.
	 */
	public synchronized void setDescr(String equipId,String str) throws TopMonitorException {
		Vector<String> desc = getEquipState(equipId).getDescr();
		if(!desc.contains(str)){
			getEquipState(equipId).setDescr(str);
		}
	}

	public synchronized void removeDescr(String equipId,String str) throws TopMonitorException {
		getEquipState(equipId).removeDescr(str);
	}

}
