package com.symelio.dtp.task.monitor.system.field;

/**
 * 状态获取接口
 * 
 * 
 */
public interface FieldStateGetter {
	/**
	 * 获取状态
	 * 
	 * @return
	 */
	public String getState();

	/**
	 * 获取字段
	 * 
	 * @return
	 */
	public String getFiled();


}
