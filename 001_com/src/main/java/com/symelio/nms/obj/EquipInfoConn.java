/*
 * Serializable holder of one device's SNMP connection settings, reached only through its getters
 * and setters.
 */
package com.symelio.nms.obj;

import java.io.Serializable;

/**
 * 设备的SNMP连接：readpass 为读团体名，timer 为检测周期(秒)
 */
public class EquipInfoConn implements Serializable {
	/**
	 * A fixed serialVersionUID keeps saved copies readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	private String managerid;
	private String name;
	private String conntype;
	private String readpass;
	private String writepass;
	/**
	 * Integer rather than int, so an unset period or port stays null instead of 0; unboxing a null
	 * here throws NullPointerException.
	 */
	private Integer timer;
	private Integer port;

	public String getManagerid() {
		return managerid;
	}

	public void setManagerid(String managerid) {
		this.managerid = managerid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getConntype() {
		return conntype;
	}

	public void setConntype(String conntype) {
		this.conntype = conntype;
	}

	public String getReadpass() {
		return readpass;
	}

	public void setReadpass(String readpass) {
		this.readpass = readpass;
	}

	public String getWritepass() {
		return writepass;
	}

	public void setWritepass(String writepass) {
		this.writepass = writepass;
	}

	public Integer getTimer() {
		return timer;
	}

	public void setTimer(Integer timer) {
		this.timer = timer;
	}

	public Integer getPort() {
		return port;
	}

	public void setPort(Integer port) {
		this.port = port;
	}
}
