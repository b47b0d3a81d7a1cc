/*
 * Keeps recent device syslog entries in one shared list capped at MAXSIZE; at the cap, each add
 * first drops the oldest.
 */
package com.symelio.syslog;

import com.symelio.nms.obj.EquipSyslogBean;

import java.util.Vector;

public class StaticSysLog {
	public static Vector<EquipSyslogBean> logs = new Vector<EquipSyslogBean>();
	public final static int MAXSIZE = 10000;
	
	public synchronized static void addSysLog(EquipSyslogBean log){
		if(logs.size() == MAXSIZE){
			logs.remove(0);
		}
		logs.add(log);
	}
	
}
