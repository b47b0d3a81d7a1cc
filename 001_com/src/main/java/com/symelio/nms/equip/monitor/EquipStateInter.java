package com.symelio.nms.equip.monitor;

import com.symelio.dtp.exception.TopMonitorException;
import com.symelio.nms.obj.EquipInfoBean;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * 设备状态管理接口
 */
public interface EquipStateInter {
	/**
	 * 取设备状态
	 * @param equipinfid	设备ID
	 * @return equipState	设备状态实现类
	 */
	public abstract EquipState getEquipState(String equipinfid) throws TopMonitorException;
	/**
	 * 添加设备
	 * @param equipInfoBean 设备对象
	 */
	public abstract void addEquipState(EquipInfoBean equipInfoBean) throws TopMonitorException;
	/**
	 * 删除设备
	 * @param equipInfoBeanid
	 */
	public abstract void deleteEquipState(String equipInfoBeanid) throws TopMonitorException;
	/**
	 * 根据equipInfoBeanid取设备信息
	 * @param equipInfoBeanid
	 * @return
	 */
	public abstract EquipInfoBean getEquipInfoBean(String equipInfoBeanid) throws TopMonitorException;
	/**
	 * 取设备信息数组(通指) 1:n分发
	 * @return List<EquipInfoBean>
	 */
	public abstract List<EquipInfoBean> getInEquipInfoBeansByTz() throws TopMonitorException;
	/**
	 * 取设备信息状态数组(通指)
	 * @return
	 */
	public abstract List<EquipState> getInEquipStatesByTz() throws TopMonitorException;
	/**
	 * 取出口设备信息数组(通指) 1:n分发
	 * @return List<EquipInfoBean>
	 */
	public abstract List<EquipInfoBean> getOutEquipInfoBeansByTz(String inlinkid) throws TopMonitorException;
	/**
	 * 取SGSN或MOSC出口设备状态数组(通指)(1:o)
	 * @return List<EquipState>
	 */
	public abstract List<EquipState> getOutEquipStatesByTz(String inlinkid) throws TopMonitorException;
	/**
	 * 取所有设备对象数组
	 * @return 
	 */
	public abstract List<EquipInfoBean> getAllEquipInfoBean() throws TopMonitorException;
	/**
	 * 取所有设备状态数组
	 * @return 
	 */
	public abstract List<EquipState> getAllEquipState() throws TopMonitorException;
	/**
	 * 取SGSN或MOSC入口设备信息数组(通指)(1:o)
	 * @return List<EquipInfoBean>
	 */
	public abstract Vector<EquipInfoBean> getInEquipInfoBeansByTz(String inlinkid)throws TopMonitorException;
	/**
	 * 取SGSN或MOSC入口设备状态数组(通指)(1:o)
	 * @return 
	 */
	public abstract Vector<EquipState> getInEquipStatesByTz(String inlinkid)throws TopMonitorException;
	
	/**
	 * 更新设备状态相关信息
	 */
	public abstract void setEquipState(String equipinfid, Integer state, Hashtable<String, String> services,
			Hashtable<String, Hashtable<String, String>> snmps, Vector<String> descr,String icmpType,String serviceType,String snmpType)throws TopMonitorException;
}
