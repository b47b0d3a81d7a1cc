/*
 * Pairs a field name with a SysStateInter source, so that callers can read the name with getFiled
 * and a freshly fetched state with getState; inject both through the setters first.
 */
package com.symelio.dtp.task.monitor.system.field;

/**
 * 
 * 状态获取接口实现
 * 
 * 
 */
public class FiledStateGetterImpl implements FieldStateGetter {

	private String fieldName;

	private SysStateInter sysStateInter;

	public void setSysStateInter(SysStateInter sysStateInter) {
		this.sysStateInter = sysStateInter;
	}

	/**
	 * Delegates on every call, so each read is a new sample rather than a cached value; the result
	 * is null-dereferencing if setSysStateInter was never called.
	 */
	public String getState() {
		return this.sysStateInter.getSysStat();
	}

	public String getFiled() {
		return this.fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
}
