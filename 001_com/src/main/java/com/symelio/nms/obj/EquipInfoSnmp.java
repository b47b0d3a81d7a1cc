/*
 * Serializable holder for one SNMP entry: id, name, oid, icon, type, control flag, condition and
 * an exception type, each stored unchanged by its accessor pair. Lists of these are the values of
 * the connection table in EquipInfoBean. That class prints six of these fields. This class defines
 * no toString of its own, so printing it directly shows only Object's default text.
 */
package com.symelio.nms.obj;

import java.io.Serializable;

public class EquipInfoSnmp  implements Serializable {
	private static final long serialVersionUID = 1L;

	private String equipsnmpconfid;
	private String snmpname;
	/**
	 * The oid is kept as plain text; it is not parsed or checked here.
	 */
	private String snmpoid;
	private String snmpicon;
	private String snmptype;
	/**
	 * The flag is a String, not a boolean, so whatever text is stored is printed as it is.
	 */
	private String iscontrol;
	private String snmpcondi;
	
	private String tbexceptiontype;
	
	public String getEquipsnmpconfid() {
		return equipsnmpconfid;
	}
	public void setEquipsnmpconfid(String equipsnmpconfid) {
		this.equipsnmpconfid = equipsnmpconfid;
	}
	public String getSnmpname() {
		return snmpname;
	}
	public void setSnmpname(String snmpname) {
		this.snmpname = snmpname;
	}
	public String getSnmpoid() {
		return snmpoid;
	}
	public void setSnmpoid(String snmpoid) {
		this.snmpoid = snmpoid;
	}
	public String getSnmpicon() {
		return snmpicon;
	}
	public void setSnmpicon(String snmpicon) {
		this.snmpicon = snmpicon;
	}
	public String getSnmptype() {
		return snmptype;
	}
	public void setSnmptype(String snmptype) {
		this.snmptype = snmptype;
	}
	public String getIscontrol() {
		return iscontrol;
	}
	public void setIscontrol(String iscontrol) {
		this.iscontrol = iscontrol;
	}
	public String getSnmpcondi() {
		return snmpcondi;
	}
	public void setSnmpcondi(String snmpcondi) {
		this.snmpcondi = snmpcondi;
	}
	
	public String getTbexceptiontype() {
		return tbexceptiontype;
	}
	public void setTbexceptiontype(String tbexceptiontype) {
		this.tbexceptiontype = tbexceptiontype;
	}
}
