/*
 * Serializable holder for one log row of a remote data task. It records the task, level, time,
 * user, module, source and target names and tables, a description, an error reference, and paging
 * totals. Every field is read and written unchanged through a plain accessor pair, with no
 * defaults apart from the int total. The class declares no serialVersionUID, so the serialization
 * runtime derives one from the class structure.
 */
package com.symelio.nms.obj;

import java.io.Serializable;

public class RemoteDataLogBean implements Serializable {
    private String taskname;
    private String level;
    /**
     * The timestamp is kept as text rather than a Date. Its format is whatever the caller
     * supplies, and it is not parsed or checked here.
     */
    private String datetime;
    private String uname;
    private String module;
    private String ttaskid;
    private String sourceresourcename;
    private String subsourcetb;
    private String targetsourcename;
    private String subtargettb;
    private String descr;
    private String tberrordictid;
    /**
     * The page total is a String while the count below is a primitive int. An unset page total is
     * therefore null, and an unset count is 0.
     */
    private String totalpage;
    /**
     * Being primitive, this count can't be null and reads as 0 until setTotalcount is called.
     */
    private int totalcount;
    
	public String getTaskname() {
		return taskname;
	}
	public void setTaskname(String taskname) {
		this.taskname = taskname;
	}
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public String getDatetime() {
		return datetime;
	}
	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}
	public String getUname() {
		return uname;
	}
	public void setUname(String uname) {
		this.uname = uname;
	}
	public String getModule() {
		return module;
	}
	public void setModule(String module) {
		this.module = module;
	}
	public String getTtaskid() {
		return ttaskid;
	}
	public void setTtaskid(String ttaskid) {
		this.ttaskid = ttaskid;
	}
	public String getSourceresourcename() {
		return sourceresourcename;
	}
	public void setSourceresourcename(String sourceresourcename) {
		this.sourceresourcename = sourceresourcename;
	}
	public String getSubsourcetb() {
		return subsourcetb;
	}
	public void setSubsourcetb(String subsourcetb) {
		this.subsourcetb = subsourcetb;
	}
	public String getTargetsourcename() {
		return targetsourcename;
	}
	public void setTargetsourcename(String targetsourcename) {
		this.targetsourcename = targetsourcename;
	}
	public String getSubtargettb() {
		return subtargettb;
	}
	public void setSubtargettb(String subtargettb) {
		this.subtargettb = subtargettb;
	}
	public String getDescr() {
		return descr;
	}
	public void setDescr(String descr) {
		this.descr = descr;
	}
	public String getTberrordictid() {
		return tberrordictid;
	}
	public void setTberrordictid(String tberrordictid) {
		this.tberrordictid = tberrordictid;
	}
	public String getTotalpage() {
		return totalpage;
	}
	public void setTotalpage(String totalpage) {
		this.totalpage = totalpage;
	}
	public int getTotalcount() {
		return totalcount;
	}
	public void setTotalcount(int totalcount) {
		this.totalcount = totalcount;
	}

}
