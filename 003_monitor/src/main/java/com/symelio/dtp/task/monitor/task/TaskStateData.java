/*
 * Defines the integer codes for task, processing and data-source states, together with Chinese
 * labels used when a state is displayed. Codes 0 to 5 cover the task life cycle, 11 to 14 cover
 * processing, and 20 to 24 cover data sources and start or stop transitions. Negative codes mark
 * the exceptional or in-progress variants. The class is final and holds only constants and one
 * static lookup.
 */
package com.symelio.dtp.task.monitor.task;

/**
 * 实例监控状态
 */
public final class TaskStateData {
	/** 运行中 */
	public static final int RUN = 1;
	/** 正常停止 */
	public static final int NORMALSTOP = 2;
	/** 手动停止 */
	public static final int HANDSTOP = 3;
	/** 异常停止 */
	public static final int EXCEPTIONSTOP = -3;
	/** 正常暂停 */
	public static final int NORMALPAUSE = 4;
	/** 异常暂停  */
	public static final int EXPAUSE = -4;
	/** 手动暂停  */
	public static final int HANDPAUSE = 5;
	/** 新增 */
	public static final int NEW = 0;
	/** 处理空闲中 */
	public static final int IDLE = 11;
	/** 处理执行中  */
	public static final int EXECUTE = 12;
	/** 异常 */
	public static final int EX = -12;
	/** 恢复中 */
	public static final int RESUME = 13;
	/** 恢复正常 */
	public static final int RESUMEOK = 14;
	/** 恢复异常 */
	public static final int RESUMEERROR = -13;
	/** 正在处理中 */
	public static final int TEMP = -100;
	/** 数据源或者接收端空闲中  */
	public static final int RIDLE = 21;
	/** 数据源或者接收端忙碌中  */
	public static final int DOING = 20;
	/** 断开 */
	public static final int RERROR = -21;
	/** 未知  */
	public static final int UNKNOWN = 22;
	/** 启动中  */
	public static final int STARTING = 23;
	/** 停止中  */
	public static final int STOPING = 24;

	/**
	 * Matches the code against the named constants; a code with no case, e.g. 99, falls to the
	 * default and returns the same label as UNKNOWN, so the label alone cannot tell an unlisted
	 * code from UNKNOWN.
	 */
	public static String getDescription(int state) {
		String desc="未知";
		switch (state) {
		case TEMP:
			desc="正在处理";
			break;
		case EXCEPTIONSTOP:
			desc="异常停止";
			break;
		case EX:
			desc="异常";
			break;
		case HANDPAUSE:
			desc="手动暂停";
			break;
		case HANDSTOP:
			desc="手动停止";
			break;
		case IDLE:
			desc="空闲";
			break;
		case NEW:
			desc="新增";
			break;
		case NORMALPAUSE:
			desc="正常暂停";
			break;
		case NORMALSTOP:
			desc="正常停止";
			break;
		case EXECUTE:
			desc="执行";
			break;
		case RESUME:
			desc="恢复中";
			break;
		case RESUMEERROR:
			desc="恢复异常";
			break;
		case RESUMEOK:
			desc="恢复完成";
			break;
		case RUN:
			desc="运行";
			break;
		case DOING:
			desc="数据源忙碌";
			break;
		case RIDLE:
			desc="数据源空闲";
			break;
		case RERROR:
			desc="断开";
			break;
		case UNKNOWN:
			desc="未知";
			break;
		case STARTING:
			desc="启动中";
			break;			
		case STOPING:
			desc="停止中";
			break;	
		default:
			break;
		}
		return desc;
	}
}
