/*
 * Holds one equipment record as a flat set of serializable attributes, plus three child
 * collections filled in by callers: component entries, service entries, and a table from each
 * connection entry to its SNMP entries. Every field is set and read through a plain accessor pair
 * with no checks or conversions, so values are stored exactly as given, null included. toString
 * prints the scalar fields and then walks the three collections in turn. It reads all three
 * collections directly, so they must be set before toString is called.
 */
package com.symelio.nms.obj;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

public class EquipInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Most attributes are kept as String whatever they hold, so flags, codes and counts are stored
	 * as raw text and no format is enforced here.
	 */
	private String tbequipinfid ;
	private String devname ;
	private String devtype ;
	private String tbeqpubcodeid ;
	private String iconname ;
	private String level ;
	private String inorout ;
	private String ispublic ;
	private String ismonitor ;
	private String fip ;
	private String sip ;
	private String mac ;
	private String netmask ;
	private String descr ;
	private String provincecode ;
	private String citycode ;
	private String deptcode ;
	private String trnum ;
	private String cupnum ;
	private String tdnum ;
	private String serialnum ;
	/**
	 * Unlike the other count-like fields this one is an Integer, so it can be null and prints as
	 * "null" in toString.
	 */
	private Integer highnum ;
	private String opersys ;
	private String programs ;
	private String computer ;
	private String equiptype ;
	private String provider ;
	private String dutyname ;
	private String dutyphone ;
	private String othlink ;
	/**
	 * Both dates are kept as java.util.Date references and print through Date.toString, so the
	 * text uses the JVM's default time zone.
	 */
	private Date buydate ;
	private Date overdate ;
	private String equipuser ;
	private String equipoperatorid ;
	private String equipmonitorinfid ;
	private String isproxy ;
	private String tbinlinkinfid ;
	private String tbsubplatid ;
	private String status ;
	
	/**
	 * Component entries of this device; toString prints four properties of each, in list order.
	 */
	private List<EquipInfoMate> equipInfoMate;
	/**
	 * Service entries of this device; toString prints six of each entry's properties, leaving out
	 * its icon and exception type.
	 */
	private List<EquipInfoService> equipInfoServices;
	/**
	 * Each connection entry maps to the SNMP entries read over it. Lookups depend on the key
	 * type's equals and hashCode, and Hashtable rejects null keys and null values.
	 */
	private Hashtable<EquipInfoConn,List<EquipInfoSnmp>> equipInfoConns;
	
	public String getTbequipinfid() {
		return tbequipinfid;
	}
	public void setTbequipinfid(String tbequipinfid) {
		this.tbequipinfid = tbequipinfid;
	}
	public String getDevname() {
		return devname;
	}
	public void setDevname(String devname) {
		this.devname = devname;
	}
	public String getDevtype() {
		return devtype;
	}
	public void setDevtype(String devtype) {
		this.devtype = devtype;
	}
	public String getTbeqpubcodeid() {
		return tbeqpubcodeid;
	}
	public void setTbeqpubcodeid(String tbeqpubcodeid) {
		this.tbeqpubcodeid = tbeqpubcodeid;
	}
	public String getIconname() {
		return iconname;
	}
	public void setIconname(String iconname) {
		this.iconname = iconname;
	}
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public String getInorout() {
		return inorout;
	}
	public void setInorout(String inorout) {
		this.inorout = inorout;
	}
	public String getIspublic() {
		return ispublic;
	}
	public void setIspublic(String ispublic) {
		this.ispublic = ispublic;
	}
	public String getFip() {
		return fip;
	}
	public void setFip(String fip) {
		this.fip = fip;
	}
	public String getSip() {
		return sip;
	}
	public void setSip(String sip) {
		this.sip = sip;
	}
	public String getMac() {
		return mac;
	}
	public void setMac(String mac) {
		this.mac = mac;
	}
	public String getNetmask() {
		return netmask;
	}
	public void setNetmask(String netmask) {
		this.netmask = netmask;
	}
	public String getDescr() {
		return descr;
	}
	public void setDescr(String descr) {
		this.descr = descr;
	}
	public String getProvincecode() {
		return provincecode;
	}
	public void setProvincecode(String provincecode) {
		this.provincecode = provincecode;
	}
	public String getCitycode() {
		return citycode;
	}
	public void setCitycode(String citycode) {
		this.citycode = citycode;
	}
	public String getDeptcode() {
		return deptcode;
	}
	public void setDeptcode(String deptcode) {
		this.deptcode = deptcode;
	}
	public String getTrnum() {
		return trnum;
	}
	public void setTrnum(String trnum) {
		this.trnum = trnum;
	}
	public String getCupnum() {
		return cupnum;
	}
	public void setCupnum(String cupnum) {
		this.cupnum = cupnum;
	}
	public String getTdnum() {
		return tdnum;
	}
	public void setTdnum(String tdnum) {
		this.tdnum = tdnum;
	}
	public String getSerialnum() {
		return serialnum;
	}
	public void setSerialnum(String serialnum) {
		this.serialnum = serialnum;
	}
	public Integer getHighnum() {
		return highnum;
	}
	public void setHighnum(Integer highnum) {
		this.highnum = highnum;
	}
	public String getOpersys() {
		return opersys;
	}
	public void setOpersys(String opersys) {
		this.opersys = opersys;
	}
	public String getPrograms() {
		return programs;
	}
	public void setPrograms(String programs) {
		this.programs = programs;
	}
	public String getComputer() {
		return computer;
	}
	public void setComputer(String computer) {
		this.computer = computer;
	}
	public String getEquiptype() {
		return equiptype;
	}
	public void setEquiptype(String equiptype) {
		this.equiptype = equiptype;
	}
	public String getProvider() {
		return provider;
	}
	public void setProvider(String provider) {
		this.provider = provider;
	}
	public String getDutyname() {
		return dutyname;
	}
	public void setDutyname(String dutyname) {
		this.dutyname = dutyname;
	}
	public String getDutyphone() {
		return dutyphone;
	}
	public void setDutyphone(String dutyphone) {
		this.dutyphone = dutyphone;
	}
	public String getOthlink() {
		return othlink;
	}
	public void setOthlink(String othlink) {
		this.othlink = othlink;
	}
	public Date getBuydate() {
		return buydate;
	}
	public void setBuydate(Date buydate) {
		this.buydate = buydate;
	}
	public Date getOverdate() {
		return overdate;
	}
	public void setOverdate(Date overdate) {
		this.overdate = overdate;
	}
	public String getEquipuser() {
		return equipuser;
	}
	public void setEquipuser(String equipuser) {
		this.equipuser = equipuser;
	}
	public String getEquipoperatorid() {
		return equipoperatorid;
	}
	public void setEquipoperatorid(String equipoperatorid) {
		this.equipoperatorid = equipoperatorid;
	}
	public String getEquipmonitorinfid() {
		return equipmonitorinfid;
	}
	public void setEquipmonitorinfid(String equipmonitorinfid) {
		this.equipmonitorinfid = equipmonitorinfid;
	}
	public String getIsproxy() {
		return isproxy;
	}
	public void setIsproxy(String isproxy) {
		this.isproxy = isproxy;
	}
	public String getTbinlinkinfid() {
		return tbinlinkinfid;
	}
	public void setTbinlinkinfid(String tbinlinkinfid) {
		this.tbinlinkinfid = tbinlinkinfid;
	}
	public String getTbsubplatid() {
		return tbsubplatid;
	}
	public void setTbsubplatid(String tbsubplatid) {
		this.tbsubplatid = tbsubplatid;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public List<EquipInfoMate> getEquipInfoMate() {
		return equipInfoMate;
	}
	/**
	 * The list reference is stored as given, so later changes the caller makes to that list also
	 * show through this bean.
	 */
	public void setEquipInfoMate(List<EquipInfoMate> equipInfoMate) {
		this.equipInfoMate = equipInfoMate;
	}
	
	public List<EquipInfoService> getEquipInfoServices() {
		return equipInfoServices;
	}
	public void setEquipInfoServices(List<EquipInfoService> equipInfoServices) {
		this.equipInfoServices = equipInfoServices;
	}
	public Hashtable<EquipInfoConn, List<EquipInfoSnmp>> getEquipInfoConns() {
		return equipInfoConns;
	}
	/**
	 * As with the lists, the table is stored by reference rather than copied.
	 */
	public void setEquipInfoConns(
			Hashtable<EquipInfoConn, List<EquipInfoSnmp>> equipInfoConns) {
		this.equipInfoConns = equipInfoConns;
	}
	
	public String getIsmonitor() {
		return ismonitor;
	}
	public void setIsmonitor(String ismonitor) {
		this.ismonitor = ismonitor;
	}

	/**
	 * The output is one "name:value" line per scalar field, then a dashed separator before each
	 * block of collection lines. A null field prints as "null" because string concatenation turns
	 * a null reference into that text.
	 */
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append("---------tbequipinf--------------\n");
		buff.append("tbequipinfid:"+tbequipinfid+"\n");
		buff.append("devname:"+devname+"\n");
		buff.append("devtype:"+devtype+"\n");
		buff.append("tbeqpubcodeid:"+tbeqpubcodeid+"\n");
		buff.append("iconname:"+iconname+"\n");
		buff.append("level:"+level+"\n");
		buff.append("inorout:"+inorout+"\n");
		buff.append("ispublic:"+ispublic+"\n");
		buff.append("ismonitor:"+ismonitor+"\n");
		buff.append("fip:"+fip+"\n");
		buff.append("sip:"+sip+"\n");
		buff.append("mac:"+mac+"\n");
		buff.append("netmask:"+netmask+"\n");
		buff.append("descr:"+descr+"\n");
		buff.append("provincecode:"+provincecode+"\n");
		buff.append("citycode:"+citycode+"\n");
		buff.append("deptcode:"+deptcode+"\n");
		buff.append("trnum:"+trnum+"\n");
		buff.append("cupnum:"+cupnum+"\n");
		buff.append("tdnum:"+tdnum+"\n");
		buff.append("serialnum:"+serialnum+"\n");
		buff.append(" highnum:"+highnum+"\n");
		buff.append("opersys:"+opersys+"\n");
		buff.append("programs:"+programs+"\n");
		buff.append("computer:"+computer+"\n");
		buff.append("equiptype:"+equiptype+"\n");
		buff.append("provider:"+provider+"\n");
		buff.append("dutyname:"+dutyname+"\n");
		buff.append("dutyphone:"+dutyphone+"\n");
		buff.append("othlink:"+othlink+"\n");
		buff.append("buydate:"+buydate+"\n");
		buff.append("overdate:"+overdate+"\n");
		buff.append("equipuser:"+equipuser+"\n");
		buff.append("equipoperatorid:"+equipoperatorid+"\n");
		buff.append("equipmonitorinfid:"+equipmonitorinfid+"\n");
		buff.append("isproxy:"+isproxy+"\n");
		buff.append("tbinlinkinfid:"+tbinlinkinfid+"\n");
		buff.append("tbsubplatid:"+tbsubplatid+"\n");
		buff.append("status:"+status+"\n");	
		buff.append("-------------------------------\n");
		// One line per component, with its values joined by colons in the order id, name, type,
		// count.
		for(EquipInfoMate mate:equipInfoMate){
			buff.append(mate.getEquipmateid()+":"+mate.getMatename()+":"+mate.getMatetype()+":"+mate.getMatenum()+"\n");
		}
		buff.append("-------------------------------\n");
		// One line per service: id, name, type, port, timer and description, joined by colons.
		for(EquipInfoService service:equipInfoServices){
			buff.append(service.getEquipserviceid()+":"+service.getServicename()+":"+service.getServicetype()+":"+service.getServiceport()+":"+service.getTimer()+":"+service.getDescr()+"\n");
		}
		
		buff.append("-------------------------------\n");
		// Hashtable gives no defined key order, so connection blocks may print in a different
		// order from one run to another.
		Set<EquipInfoConn> equipInfoConn = equipInfoConns.keySet();
		for(EquipInfoConn conn:equipInfoConn){
			// The connection line comes first and is followed by the SNMP lines held under that
			// same key.
			buff.append(conn.getManagerid()+":"+conn.getName()+":"+conn.getConntype()+":"+conn.getReadpass()+":"+conn.getWritepass()+":"+conn.getTimer()+"\n");
			// The list is fetched again by key, so the value returned is the one stored under a
			// key equal to conn.
			List<EquipInfoSnmp> equipInfoSnmps = equipInfoConns.get(conn);
			// Each SNMP line gives its id, name, oid, type, control flag and condition. Its icon
			// and exception type are not printed.
			for(EquipInfoSnmp equipInfoSnmp:equipInfoSnmps){
				buff.append(equipInfoSnmp.getEquipsnmpconfid()+":"+equipInfoSnmp.getSnmpname()+":"+equipInfoSnmp.getSnmpoid()+":"+equipInfoSnmp.getSnmptype()+":"+equipInfoSnmp.getIscontrol()+":"+equipInfoSnmp.getSnmpcondi()+"\n");
			}
			// A separator is written after each connection block. With an empty table, output
			// therefore ends right after the services separator.
			buff.append("-------------------------------\n");
		}
		
		// StringBuffer is synchronized but is used here only as a local, so only the text it
		// builds is returned.
		return buff.toString();
	}
	
}
