/*
 * Serializable record of one device monitoring log entry: plain strings plus a Date, filled
 * through setters and copied with clone.
 */
package com.symelio.nms.obj;

import java.io.Serializable;
import java.util.Date;

/**
 * 设备监控日志
 */
public class EquipInfoLogger implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	private String equipid;
	private String type;
	/**
	 * clone copies only this reference, so a clone and its source share one Date object, and
	 * calling setTime on either one changes both.
	 */
	private Date datetime;
	private String program;
	private String action;
	private String level;
	private String result;
	private String descr;
	private String exceptiontype;

	public String getEquipid() {
		return equipid;
	}

	public void setEquipid(String equipid) {
		this.equipid = equipid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Date getDatetime() {
		return datetime;
	}

	public void setDatetime(Date datetime) {
		this.datetime = datetime;
	}

	public String getProgram() {
		return program;
	}

	public void setProgram(String program) {
		this.program = program;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getDescr() {
		return descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

	public String getExceptiontype() {
		return exceptiontype;
	}

	public void setExceptiontype(String exceptiontype) {
		this.exceptiontype = exceptiontype;
	}

	/**
	 * super.clone makes a shallow field-by-field copy. CloneNotSupportedException cannot occur
	 * because the class implements Cloneable, which is why it is wrapped in an AssertionError. The
	 * covariant return type spares callers a cast.
	 */
	@Override
	public EquipInfoLogger clone() {
		try {
			return (EquipInfoLogger) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
