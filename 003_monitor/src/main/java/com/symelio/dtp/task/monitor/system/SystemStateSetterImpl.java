/*
 * Starts one GetState thread per FieldStateGetter, so fields are collected in parallel. Call
 * setFieldList before setState, which returns without waiting for the threads.
 */
package com.symelio.dtp.task.monitor.system;

import com.symelio.dtp.task.monitor.system.field.FieldStateGetter;

import java.util.List;

public class SystemStateSetterImpl implements SystemStateSetter{
	
	private List<FieldStateGetter> fieldList;
	

	public void setFieldList(List<FieldStateGetter> fieldList) {
		this.fieldList = fieldList;
	}


	public void setState(){
		for (FieldStateGetter getFieldState : fieldList) {
			Thread thread = new GetState(getFieldState);
			thread.start();
		}
	}


	
	

}
