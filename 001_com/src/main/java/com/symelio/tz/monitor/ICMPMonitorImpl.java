/*
 * Pings one device every timer seconds until EquipMonitorThread.sign is cleared. It switches the
 * device's state in EquipMonitorState between RUN and DISCONNECT when reachability changes, and
 * hands a log record to MonitorStaticConf.addSysLog on every cycle.
 */
package com.symelio.tz.monitor;

import com.symelio.dtp.exception.TopMonitorException;
import com.symelio.log.LogBean;
import com.symelio.nms.dbobject.systoolmd.JPing;
import com.symelio.nms.equip.monitor.EquipStateData;
import com.symelio.nms.obj.EquipInfoLogger;

import java.util.Date;

import org.apache.log4j.Logger;

public class ICMPMonitorImpl extends Thread {
	private static Logger log = LogBean.getLogger(ICMPMonitorImpl.class);
	private String equipId;
	private String ip;
	private int timer;
	private String equipName;
	
	public ICMPMonitorImpl(String equipId,String equipName,String ip,int timer){
		this.equipId = equipId;
		this.ip = ip;
		this.timer = timer;
		this.equipName = equipName;
	}
	public void run(){
		log.debug("设备[" + equipName + "]ICMP监控开始－－－周期为[" + timer + "]秒");
		// Each cycle logs a copy of the last record, stamped with its own time. Its level, result and
		// description change only when the state flips, so later cycles record the last transition's values.
		EquipInfoLogger equipInfoLogger = new EquipInfoLogger();
		equipInfoLogger.setEquipid(equipId);
		equipInfoLogger.setType("ICMP");
		equipInfoLogger.setDatetime(new Date());
		equipInfoLogger.setProgram(this.getClass().getName());
		equipInfoLogger.setAction("设备连通性检测");
		while(EquipMonitorThread.sign){
			equipInfoLogger = equipInfoLogger.clone();
			equipInfoLogger.setDatetime(new Date());
			try {
				boolean pong = JPing.pingServer(ip, 6);
				// state -1 marks the device as disconnected, 1 as running
				if(!pong){
					if(EquipMonitorState.getInstance().getEquipMonitorState(equipId) != EquipStateData.DISCONNECT){
						EquipMonitorState.getInstance().setState(equipId, EquipStateData.DISCONNECT);
						equipInfoLogger.setLevel("error");
						equipInfoLogger.setResult("断开");
						equipInfoLogger.setDescr("设备[" + equipName + "]进行ICMP测试结果为[断开]");
						equipInfoLogger.setExceptiontype("0004");
					}
				}else{
					// Only DISCONNECT counts as down, so a successful ping leaves any other state
					// unchanged and the record as it was.
					if(EquipMonitorState.getInstance().getEquipMonitorState(equipId) == EquipStateData.DISCONNECT){
						EquipMonitorState.getInstance().setState(equipId, EquipStateData.RUN);
						equipInfoLogger.setLevel("info");
						equipInfoLogger.setResult("运行");
						equipInfoLogger.setDescr("设备[" + equipName + "]进行ICMP测试结果为[运行]");
					}
				}
				MonitorStaticConf.addSysLog(equipInfoLogger);
				// The state is read again here only for the debug line.
				log.debug("设备[" + equipId + "]状态:" + EquipStateData.getDescription(EquipMonitorState.getInstance().getEquipMonitorState(equipId)));
			} catch (TopMonitorException e) {
				// An unregistered device lands here; the record is marked as an unknown error and
				// still logged, and the next cycle's clone starts from these values.
				LogBean.write("设备监控", "error", "获取设备[" + equipName + "]状态异常:" + e.getMessage());
				equipInfoLogger.setLevel("error");
				equipInfoLogger.setResult("未知");
				equipInfoLogger.setDescr("获取设备[" + equipName + "]状态异常:" + e.getMessage());
				equipInfoLogger.setExceptiontype("0004");
				MonitorStaticConf.addSysLog(equipInfoLogger);
			}
			try {
				// The timer is in seconds; an interrupt is ignored and the loop continues, so only
				// clearing sign ends it.
				sleep(timer*1000);
			} catch (InterruptedException e) {
			}
		}
	}
	
}
