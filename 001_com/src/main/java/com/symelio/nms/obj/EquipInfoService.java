/*
 * Serializable holder for one service entry of a device: id, name, port, icon, type, timer,
 * description and an exception type, each read and written unchanged by its accessor pair.
 * EquipInfoBean keeps a list of these. Its own toString prints six of them on one colon-joined
 * line, while this class's toString prints all eight on separate lines.
 */
package com.symelio.nms.obj;

import java.io.Serializable;

public class EquipInfoService  implements Serializable {
	private static final long serialVersionUID = 1L;

	private String equipserviceid;
	private String servicename;
	/**
	 * The port and timer are Integer rather than int, so an unset value stays null instead of
	 * defaulting to 0.
	 */
	private Integer serviceport;
	private String serviceicon;
	private String servicetype;
	private Integer timer;
	private String descr;
	/**
	 * Stored as a String. Nothing in this class checks or resolves what it refers to.
	 */
	private String tbexceptiontype;

	public String getTbexceptiontype() {
		return tbexceptiontype;
	}
	public void setTbexceptiontype(String tbexceptiontype) {
		this.tbexceptiontype = tbexceptiontype;
	}
	public String getEquipserviceid() {
		return equipserviceid;
	}
	public void setEquipserviceid(String equipserviceid) {
		this.equipserviceid = equipserviceid;
	}
	public String getServicename() {
		return servicename;
	}
	public void setServicename(String servicename) {
		this.servicename = servicename;
	}
	public Integer getServiceport() {
		return serviceport;
	}
	public void setServiceport(Integer serviceport) {
		this.serviceport = serviceport;
	}
	public String getServiceicon() {
		return serviceicon;
	}
	public void setServiceicon(String serviceicon) {
		this.serviceicon = serviceicon;
	}
	public String getServicetype() {
		return servicetype;
	}
	public void setServicetype(String servicetype) {
		this.servicetype = servicetype;
	}
	public Integer getTimer() {
		return timer;
	}
	public void setTimer(Integer timer) {
		this.timer = timer;
	}
	public String getDescr() {
		return descr;
	}
	public void setDescr(String descr) {
		this.descr = descr;
	}
	
	/**
	 * Prints each of the eight fields as "name  :  value " on its own line. The getter order
	 * differs from the print order, so check both when adding a field.
	 */
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append("equipserviceid  :  "+equipserviceid+" \n");
		buff.append("servicename  :  "+servicename+" \n");
		buff.append("serviceport  :  "+serviceport+" \n");
		buff.append("serviceicon  :  "+serviceicon+" \n");
		buff.append("servicetype  :  "+servicetype+" \n");
		buff.append("timer  :  "+timer+" \n");
		buff.append("descr  :  "+descr+" \n");
		buff.append("tbexceptiontype  :  "+tbexceptiontype+" \n");
		return buff.toString();
	}
}
