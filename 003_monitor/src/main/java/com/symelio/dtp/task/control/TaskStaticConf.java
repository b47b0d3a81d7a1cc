/*
 * Settings shared through static fields. Both timer tables are keyed by task id, and
 * removeTaskState drops and cancels a task's entries.
 */
package com.symelio.dtp.task.control;

import java.util.Hashtable;

/**
 * 任务控制的静态配置，由使用本模块的程序设置
 */
public class TaskStaticConf {
	/**
	 * 对端(UAS)服务的地址与端口
	 */
	public static String eth1IP;
	public static int dmcPort;
	/**
	 * 任务ID：启动计划定时器
	 */
	public static Hashtable<String, ScheduleTimer> startTimer = new Hashtable<String, ScheduleTimer>();
	/**
	 * 任务ID：停止计划定时器
	 */
	public static Hashtable<String, ScheduleTimer> stopTimer = new Hashtable<String, ScheduleTimer>();
}
