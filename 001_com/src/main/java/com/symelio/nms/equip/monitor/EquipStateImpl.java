/*
 * Keeps one process-wide registry of EquipState objects keyed by device id in a static Hashtable,
 * reached through the getInstance singleton. addEquipState creates entries, setEquipState
 * overwrites their status fields and deleteEquipState removes them. The query methods filter the
 * registry by in/out flag, inbound link id and an ismonitor of "0". The Info variants run the
 * matching state query and map each result to its EquipInfoBean. All of these methods are
 * synchronized on the same instance. Each call returns a new Vector, but the EquipState objects
 * inside it are the live registry entries.
 */
package com.symelio.nms.equip.monitor;

import com.symelio.dtp.exception.TopMonitorException;
import com.symelio.nms.obj.EquipInfoBean;

import java.io.Serializable;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

/**
 * 设备状态管理实现类
 */
public class EquipStateImpl implements Serializable,EquipStateInter{
	private static final long serialVersionUID = 1L;
	private static EquipStateImpl equipStateImpl;
	/**
	 * 共享变量 key: 设备ID 
	 * 		value: 设备状态实现类
	 */
	private static Hashtable<String , EquipState> equipStates = new Hashtable<String , EquipState>();
	
	/**
	 * The constructor is private, so instances can only come from getInstance.
	 */
	private EquipStateImpl(){
	}
	
	/**
	 * 单态
	 * @return
	 */
	public static synchronized EquipStateImpl getInstance(){
		// The method is static synchronized, so two threads cannot both see null here and each
		// create an instance.
		if(equipStateImpl==null){
			equipStateImpl = new EquipStateImpl();
		}
		return equipStateImpl;
	}
	
	/**
	 * 添加监控设备
	 */
	public synchronized void addEquipState(EquipInfoBean equipInfoBean) throws TopMonitorException {
		// A new state is built on every call, so adding an id that is already present replaces the
		// old entry and drops its services, snmps and descr.
		EquipState state = new EquipState();
		
		String equipid = equipInfoBean.getTbequipinfid();
		state.setEquipid(equipid);
		state.setEquipBean(equipInfoBean);
		/**各路由器状态初始化*/
		if("1".equals(equipInfoBean.getIsmonitor())){
			// An ismonitor of "1" starts the device as NOMONITOR; any other value, null included,
			// starts it as NEW. Devices with "1" are also never returned by the filtered queries,
			// which require "0".
			state.setState(EquipStateData.NOMONITOR);			
		}else{
			state.setState(EquipStateData.NEW);
		}
		
		// Hashtable rejects null keys, so a bean whose id is null makes this put throw
		// NullPointerException.
		equipStates.put(equipid, state);
	}

	/**
	 * 删除监控设备
	 */
	public synchronized void deleteEquipState(String equipInfoBeanid) throws TopMonitorException {
		// Removing an id that is not registered leaves the map unchanged.
		equipStates.remove(equipInfoBeanid);
	}
	/**
	 * 取设备信息数组(通指)
	 */
	public synchronized Vector<EquipInfoBean> getInEquipInfoBeansByTz()
			throws TopMonitorException {
		Vector<EquipInfoBean> equipInfoBeans = new Vector<EquipInfoBean>();
		
		// The nested call is a synchronized method on the same object; Java monitors are
		// reentrant, so it does not block.
		Vector<EquipState> equipStates_list = getInEquipStatesByTz();
		for (EquipState equipState : equipStates_list) {
			equipInfoBeans.add(equipState.getEquipBean());
		}
		return equipInfoBeans;
	}
	/**
	 * 取设备信息状态数组(通指)
	 */
	public synchronized Vector<EquipState> getInEquipStatesByTz() throws TopMonitorException {
		Vector<EquipState> equipStates_list = new Vector<EquipState>();
		Collection<EquipState> col = equipStates.values();
		for (EquipState equipState : col) {
			// For example, a bean with inorout "0" and ismonitor "0" is kept, while one with
			// inorout "1" or ismonitor "1" is skipped.
			if(EquipField.IN.equals(equipState.getEquipBean().getInorout())
					&& "0".equals(equipState.getEquipBean().getIsmonitor())){
				equipStates_list.add(equipState);
			}
		}
		return equipStates_list;
	}
	/**
	 * 取SGSN或MOSC出口设备信息数组(通指)(1:o)
	 * @return List<EquipInfoBean>
	 */
	public synchronized Vector<EquipInfoBean> getOutEquipInfoBeansByTz(String inlinkid)
			throws TopMonitorException {
		Vector<EquipInfoBean> equipInfoBeans = new Vector<EquipInfoBean>();
		
		Vector<EquipState> equipStates_list = getOutEquipStatesByTz(inlinkid);
		for (EquipState equipState : equipStates_list) {
			equipInfoBeans.add(equipState.getEquipBean());
		}
		return equipInfoBeans;
	}
	/**
	 * 取SGSN或MOSC出口设备状态数组(通指)(1:o)
	 */
	public synchronized Vector<EquipState> getOutEquipStatesByTz(String inlinkid)
			throws TopMonitorException {
		Vector<EquipState> equipStates_list = new Vector<EquipState>();
		Collection<EquipState> col = equipStates.values();
		for (EquipState equipState : col) {
			// equals is called on inlinkid, so the argument must not be null.
			if(inlinkid.equals(equipState.getEquipBean().getTbinlinkinfid())
					&& EquipField.OUT.equals(equipState.getEquipBean().getInorout())
					&& "0".equals(equipState.getEquipBean().getIsmonitor())
					){
				equipStates_list.add(equipState);
			}
		}
		return equipStates_list;
	}
	/**
	 * 取SGSN或MOSC入口设备信息数组(通指)(1:o)
	 * @return List<EquipInfoBean>
	 */
	public synchronized Vector<EquipInfoBean> getInEquipInfoBeansByTz(String inlinkid)
			throws TopMonitorException {
		Vector<EquipInfoBean> equipInfoBeans = new Vector<EquipInfoBean>();
		
		Vector<EquipState> equipStates_list = getInEquipStatesByTz(inlinkid);
		for (EquipState equipState : equipStates_list) {
			equipInfoBeans.add(equipState.getEquipBean());
		}
		return equipInfoBeans;
	}
	/**
	 * 取SGSN或MOSC入口设备状态数组(通指)(1:o)
	 */
	public synchronized Vector<EquipState> getInEquipStatesByTz(String inlinkid)
			throws TopMonitorException {
		Vector<EquipState> equipStates_list = new Vector<EquipState>();
		Collection<EquipState> col = equipStates.values();
		for (EquipState equipState : col) {
			if(inlinkid.equals(equipState.getEquipBean().getTbinlinkinfid())
					&& EquipField.IN.equals(equipState.getEquipBean().getInorout())
					&& "0".equals(equipState.getEquipBean().getIsmonitor())
					){
				equipStates_list.add(equipState);
			}
		}
		return equipStates_list;
	}

	/**
	 * 取设备信息数组
	 */
	public synchronized Vector<EquipInfoBean> getAllEquipInfoBean()
			throws TopMonitorException {
		Vector<EquipInfoBean> equipInfoBeans = new Vector<EquipInfoBean>();
		Vector<EquipState> equipStates_list = getAllEquipState();
		for (EquipState equipState : equipStates_list) {
			equipInfoBeans.add(equipState.getEquipBean());
		}
		return equipInfoBeans;
	}
	/**
	 * 取设备状态数组
	 */
	public synchronized Vector<EquipState> getAllEquipState() throws TopMonitorException {
		Vector<EquipState> equipStates_list = new Vector<EquipState>();
		// Copying the values into a new Vector lets callers iterate after the lock is released
		// without touching the live map.
		equipStates_list.addAll(equipStates.values());
		return equipStates_list;
	}
	
	/**
	 * 取设备信息
	 */
	public synchronized EquipInfoBean getEquipInfoBean(String equipInfoBeanid)
			throws TopMonitorException {
		// The id must already be registered; otherwise getEquipState returns null and this call
		// throws NullPointerException.
		return getEquipState(equipInfoBeanid).getEquipBean();
	}

	/**
	 * 取设备状态
	 */
	public synchronized EquipState getEquipState(String equipinfid) throws TopMonitorException {
		// Returns null for an id that was never added or has been deleted.
		return equipStates.get(equipinfid);
	}
	
	/**
	 * 更新设备状态
	 */
	public synchronized void setEquipState(String equipinfid,
			Integer state,
			Hashtable<String, String> services,
			Hashtable<String, Hashtable<String, String>> snmps,
			Vector<String> descr,String icmpType,String serviceType,String snmpType) throws TopMonitorException {
		// The id must already be registered, or equipState is null and the next line throws.
		EquipState equipState = equipStates.get(equipinfid);
		// The Integer is unboxed here, so a null state throws NullPointerException.
		equipState.setState(state);
		// The services, snmps and descr collections are replaced wholesale, discarding entries
		// added one at a time through EquipState's keyed setters.
		equipState.setServices(services);
		equipState.setSnmps(snmps);
		equipState.setDescr(descr);
		equipState.setIcmpType(icmpType);
		equipState.setServicesType(serviceType);
		equipState.setSnmpsType(snmpType);
		equipStates.put(equipinfid, equipState);
	}

}
