package com.symelio.nms.equip.monitor;

import com.symelio.nms.obj.EquipInfoBean;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/**
 * 设备状态实现类
 */
public class EquipState implements Serializable{
	/**
	 * A fixed id keeps instances serialized earlier readable. Change it only when the stored form
	 * must be rejected.
	 */
	private static final long serialVersionUID = 1482759451456306239L;
	private String equipid;						//设备ID
	private int state;							//设备状态
	private EquipInfoBean equipBean;			//设备
	private String icmpType;					//icmp配置文件 0:默认
	private String servicesType;				//services配置文件 0:默认
	private String snmpsType;					//snmps配置文件 0:默认
	private Hashtable<String, String> services; //设备服务状态<服务端口，状态描述>
	private Vector<String> descr;	//设备异常描述
	/**
	 * Outer key is connid (config file id). Inner map holds key to state for that config.
	 */
	private Hashtable<String, Hashtable<String, String>> snmps; //设备SNMP状态
	
	/**
	 * 取设备ID 
	 * @return equipid
	 */
	public String getEquipid() {
		return equipid;
	}

	/**
	 * 设定设备ID
	 * @param equipid
	 */
	public void setEquipid(String equipid) {
		this.equipid = equipid;
	}
	/**
	 * 取设备状态 
	 * @return state
	 */
	public synchronized int getState() {
		return state;
	}

	/**
	 * 设定设备状态
	 * @param state
	 */
	public synchronized void setState(int state) {
		this.state = state;
	}
	
	/**
	 * 取设备信息对象 
	 * @return equipBean
	 */
	public synchronized EquipInfoBean getEquipBean() {
		return equipBean;
	}

	/**
	 * 设定EquipInfoBean对象
	 * @param equipBean
	 */
	public synchronized void setEquipBean(EquipInfoBean equipBean) {
		this.equipBean = equipBean;
	}

	/**
	 * 取设备服务状态 
	 * @return services
	 */
	public synchronized Hashtable<String, String> getServices() {
		return services;
	}

	/**
	 * 设定设备服务状态
	 * @param services
	 */
	public synchronized void setServices(Hashtable<String, String> services) {
		this.services = services;
	}

	/**
	 * 取设备异常描述 
	 * @return descr
	 */
	public synchronized Vector<String> getDescr() {
		return descr;
	}

	/**
	 * 设定设备异常描述
	 * @param descr
	 */
	public synchronized void setDescr(Vector<String> descr) {
		this.descr = descr;
	}

	/**
	 * 取设备SNMP信息
	 * @return snmps
	 */
	public synchronized Hashtable<String, Hashtable<String, String>> getSnmps() {
		return snmps;
	}

	/**
	 * 设定设备SNMP信息
	 * @param snmps
	 */
	public synchronized void setSnmps(
			Hashtable<String, Hashtable<String, String>> snmps) {
		this.snmps = snmps;
	}

	/**
	 * 设定设备SNMP参数(connid)
	 * @param connid		配置文件ID
	 * @param key			健
	 * @param state			值
	 */
	public synchronized void setSnmps(String connid, String key, String state){
		// The per-connid map is registered before the put, so the value lands in the stored map.
		// Hashtable rejects null, so a null key or state throws NullPointerException.
		if(snmps==null)setSnmps(new Hashtable<String, Hashtable<String, String>>());
		Hashtable<String, String > snmpc = snmps.get(connid);
		if(snmpc==null){
			snmpc = new Hashtable<String, String >();
			setSnmps(connid, snmpc);
		}
		snmpc.put(key, state);
	}
	/**
	 * 设定设备SNMP参数
	 * @param connid			配置文件ID
	 * @param snmp 				SNMP信息
	 */
	public synchronized void setSnmps(String connid, Hashtable<String, String> snmp){
		// Replaces any map already stored for connid. A null snmp throws NullPointerException.
		if(snmps==null)setSnmps(new Hashtable<String, Hashtable<String, String>>());
		getSnmps().put(connid, snmp);
	}

	/**
	 * 设定服务
	 * @param key				健
	 * @param state				值
	 */
	public synchronized void setServices(String key, String state){
		// A null key or state throws NullPointerException, because Hashtable allows no nulls.
		if(services==null)setServices(new Hashtable<String, String>());
		services.put(key, state);
	}
	/**
	 * 设定异常描述
	 * @param desc				描述
	 */
	public synchronized void setDescr(String desc){
		// Vector keeps duplicates. Adding the same text twice stores two entries, and removeDescr
		// removes only the first.
		if(descr==null)setDescr(new Vector<String>());
		descr.add(desc);
	}
	/**
	 * 删除异常描述
	 * @param desc				删除描述
	 */
	public synchronized void removeDescr(String desc){
		// No-op while no list exists, so removing before any add is harmless.
		if(descr==null)return;
		descr.remove(desc);
	}
	
	/**
	 * 输出内容
	 */
	public String toString() {
		// Fields are read without the lock, so output can mix values from a concurrent update.
		StringBuffer buff = new StringBuffer();
		buff.append("equipid: " + this.equipid+"\n");
		buff.append("state: " + this.state+"\n");
		buff.append("icmpType: " + this.icmpType+"\n");
		buff.append("serviceType: " + this.servicesType+"\n");
		buff.append("snmpsType: " + this.snmpsType+"\n");
		
		buff.append("equipBean: " + this.equipBean+"\n");
		buff.append("services: " + this.services+"\n");
		buff.append("descr: " + this.descr+"\n");
		buff.append("snmps: " + this.snmps+"\n");
		return buff.toString();
	}
	/**
	 * 取icmp配置文件ID 0:默认
	 * @return
	 */
	public synchronized String getIcmpType() {
		return icmpType;
	}
	/**
	 * 设定icmp配置文件ID 0:默认
	 * @param icmpType
	 */
	public synchronized void setIcmpType(String icmpType) {
		this.icmpType = icmpType;
	}
	/**
	 * 取services配置文件ID 0:默认
	 * @return
	 */
	public synchronized String getServicesType() {
		return servicesType;
	}
	/**
	 * 设定services配置文件ID 0:默认
	 * @param servicesType
	 */
	public synchronized void setServicesType(String servicesType) {
		this.servicesType = servicesType;
	}
	/**
	 * 取snmps配置文件ID 0:默认
	 * @return
	 */
	public synchronized String getSnmpsType() {
		return snmpsType;
	}
	/**
	 * 设定snmps配置文件ID 0:默认
	 * @param snmpsType
	 */
	public synchronized void setSnmpsType(String snmpsType) {
		this.snmpsType = snmpsType;
	}
}
