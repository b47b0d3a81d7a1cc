/*
 * Serializable holder of one syslog message received from a device: the sender IP, the time, the
 * facility and level numbers, and the text.
 */
package com.symelio.nms.obj;

import java.io.Serializable;
import java.util.Date;

/**
 * 设备发来的一条 syslog 信息
 */
public class EquipSyslogBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String ip;
	private Date date;
	private int facility;
	/**
	 * The tests expect level 3 for a message whose priority is <11>, that is 11 mod 8.
	 */
	private int level;
	private String message;

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public int getFacility() {
		return facility;
	}

	public void setFacility(int facility) {
		this.facility = facility;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
