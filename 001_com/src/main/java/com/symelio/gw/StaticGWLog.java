/*
 * Holds converted gateway logs in a shared Vector capped at MAXSIZE entries. Once the Vector is
 * full, each add first evicts the oldest entry, so the size never goes past 10000.
 */
package com.symelio.gw;

import com.symelio.nms.obj.GWLogBean;

import java.util.Vector;

/**
 * @description GWLogBean 静态队列(线程同步)，用于保存已经转化的网关日志
 */
public class StaticGWLog {

	public static Vector<GWLogBean> logs;
	
	static{
		logs = new Vector<GWLogBean>(); 
	}
	
	/**
	 * 静态队列最大长度
	 */
	public static final int MAXSIZE = 10000;
	
	
	/**
	 * 添加LOG，队列满时移除最早的一条
	 */
	public synchronized static void addSysLog(GWLogBean log){
		if(logs.size()==MAXSIZE){
			logs.remove(0);
		}
		logs.add(log);
	}
}
