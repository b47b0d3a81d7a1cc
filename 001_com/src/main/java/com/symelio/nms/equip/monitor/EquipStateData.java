/*
 * Holds the integer device-state codes and their Chinese display labels, which getDescription maps
 * from code to label.
 */
package com.symelio.nms.equip.monitor;

/**
 * 设备状态常量定义
 */
public final class EquipStateData {
	public final static int NOMONITOR	= 0;		//无监控
	public final static int RUN			= 1;		//运行
	public final static int ERROR		= 2;		//异常
	public final static int NEW			= 3;		//新增
	public final static int DISCONNECT  = -1;		//断开
	
	public static String getDescription(int state){
		// This is the fallback label: a code such as 5 or -2 matches no case, reaches default and
		// keeps it.
		String desc = "未知";
		switch (state) {
		case NOMONITOR:
			desc = "无监控";
			break;
		case RUN:
			desc = "运行";
			break;
		case ERROR:
			desc = "异常";
			break;
		case NEW:
			desc = "新增";
			break;
		case DISCONNECT:
			desc = "断开";
			break;
		default:
			break;
		}
		return desc;
	}
}
