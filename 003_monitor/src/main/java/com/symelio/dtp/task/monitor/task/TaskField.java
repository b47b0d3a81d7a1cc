package com.symelio.dtp.task.monitor.task;

/**
 * 
 * 配置字段
 * 
 * 
 */
public class TaskField {
	/**
	 * TIN配置
	 */
	public static final String IN = "0";
	/**
	 * TOUT配置
	 */
	public static final String OUT = "1";

}
