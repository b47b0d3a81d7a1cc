/*
 * Holds one device's system information as strings. The first six fields carry MibObject
 * annotations that bind them to the standard MIB-II system group scalars, 1.3.6.1.2.1.1.1.0
 * through 1.3.6.1.2.1.1.6.0. The current-time, cache, disk and CPU-load fields have no OID, so
 * they get values only through their setters. Every value, numeric readings included, is kept as a
 * String, and the class is Serializable so an instance can be passed or stored whole.
 */
package com.symelio.nms.dbobject.systoolmd;

import java.io.Serializable;

import org.opengoss.snmphibernate.api.annotation.MibObject;

public class Systems implements Serializable {

	/**
	 * OID 1.3.6.1.2.1.1.1.0 is the MIB-II sysDescr scalar; the trailing .0 selects the single
	 * instance that every scalar object has.
	 */
	@MibObject(oid = "1.3.6.1.2.1.1.1.0")
	private String sysDesc;

	@MibObject(oid = "1.3.6.1.2.1.1.2.0")
	private String sysObjectID;

	/**
	 * Bound to sysUpTime, the time since the agent's network management part was last started, but
	 * held as a String rather than a number.
	 */
	@MibObject(oid = "1.3.6.1.2.1.1.3.0")
	private String sysRunTime; //系统运行时间

	@MibObject(oid = "1.3.6.1.2.1.1.4.0")
	private String sysContact;

	@MibObject(oid = "1.3.6.1.2.1.1.5.0")
	private String sysName;

	@MibObject(oid = "1.3.6.1.2.1.1.6.0")
	private String sysLocation;

	/**
	 * No MibObject annotation, so nothing in this class ties this field to an OID; it holds
	 * whatever setSysNowTime was last given.
	 */
	private String sysNowTime;
	
	private String cache;//cache利用率
	
	private String totalcache;
	
	/**
	 * Kept under this exact name because the getter and setter pair getCupfree and setCupfree is
	 * built from it.
	 */
	private String cupfree;
	
	private String diskoid;//磁盘id
	
	private String disksize;	

	//CPU负担
	private String cpuavg1;
	
	/**
	 * Like cpuavg1, this load value and cpuavg15 below have no OID binding and are plain strings
	 * set through their setters.
	 */
	private String cpuavg5;
	
	private String cpuavg15;
	
	public String getSysRunTime() {
		return sysRunTime;
	}

	public void setSysRunTime(String sysRunTime) {
		this.sysRunTime = sysRunTime;
	}

	public String getSysNowTime() {
		return sysNowTime;
	}

	public String getCache() {
		return cache;
	}

	public void setCache(String cache) {
		this.cache = cache;
	}

	public String getTotalcache() {
		return totalcache;
	}

	public void setTotalcache(String totalcache) {
		this.totalcache = totalcache;
	}

	public String getCupfree() {
		return cupfree;
	}

	public void setCupfree(String cupfree) {
		this.cupfree = cupfree;
	}

	public String getDiskoid() {
		return diskoid;
	}

	public void setDiskoid(String diskoid) {
		this.diskoid = diskoid;
	}

	public String getDisksize() {
		return disksize;
	}

	public void setDisksize(String disksize) {
		this.disksize = disksize;
	}

	public String getCpuavg1() {
		return cpuavg1;
	}

	public void setCpuavg1(String cpuavg1) {
		this.cpuavg1 = cpuavg1;
	}

	public String getCpuavg5() {
		return cpuavg5;
	}

	public void setCpuavg5(String cpuavg5) {
		this.cpuavg5 = cpuavg5;
	}

	public String getCpuavg15() {
		return cpuavg15;
	}

	public void setCpuavg15(String cpuavg15) {
		this.cpuavg15 = cpuavg15;
	}

	public void setSysNowTime(String sysNowTime) {
		this.sysNowTime = sysNowTime;
	}

	/**
	 * @return the sysContact
	 * 
	 */

	public String getSysContact() {

		return sysContact;

	}

	/**
	 * @param sysContact
	 *            the sysContact to set
	 */

	public void setSysContact(String sysContact) {

		this.sysContact = sysContact;

	}

	/**
	 * @return the sysDesc
	 */

	public String getSysDesc() {

		return sysDesc;

	}

	/**
	 * @param sysDesc
	 *            the sysDesc to set
	 */

	public void setSysDesc(String sysDesc) {

		this.sysDesc = sysDesc;

	}

	/**
	 * @return the sysLocation
	 */

	public String getSysLocation() {

		return sysLocation;

	}

	/**
	 * @param sysLocation
	 *            the sysLocation to set
	 */

	public void setSysLocation(String sysLocation) {

		this.sysLocation = sysLocation;

	}

	/**
	 * @return the sysName
	 */

	public String getSysName() {

		return sysName;

	}

	/**
	 * @param sysName
	 *            the sysName to set
	 */

	public void setSysName(String sysName) {

		this.sysName = sysName;

	}

	/**
	 * @return the sysObjectID
	 */

	public String getSysObjectID() {

		return sysObjectID;

	}

	/**
	 * @param sysObjectID
	 *            the sysObjectID to set
	 */

	public void setSysObjectID(String sysObjectID) {

		this.sysObjectID = sysObjectID;

	}

}
