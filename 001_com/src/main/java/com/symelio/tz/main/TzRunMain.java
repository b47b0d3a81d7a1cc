/*
 * Starts the probe from one instance obtained through GetObject4Spring under the name "tzRunMain".
 * It loads configuration, then launches the service server, device monitoring and the syslog
 * listener in that order. Only a failure of the main settings stops startup; device and gateway
 * lists fall back to empty collections.
 */
package com.symelio.tz.main;

import com.symelio.dtp.exception.TopMonitorException;
import com.symelio.dtp.exception.TopSystemException;
import com.symelio.gw.GWStatic;
import com.symelio.log.LogBean;
import com.symelio.syslog.SysLogMain;
import com.symelio.tz.conf.StaticConf;
import com.symelio.tz.conf.TzConfInter;
import com.symelio.tz.monitor.MonitorConfInter;
import com.symelio.tz.monitor.TzExecRunProcess;
import com.symelio.tz.util.GetObject4Spring;

import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.Logger;

public class TzRunMain {
	private static Logger log = LogBean.getLogger(TzRunMain.class);
	private TzConfInter tzConf;
	private MakeProcessInter makeProcess;
	private MonitorConfInter monitorConf;
	private TzExecRunProcess tzExecRunProcess;
	private SysLogMain sysLogMain;
	
	public void setSysLogMain(SysLogMain sysLogMain) {
		this.sysLogMain = sysLogMain;
	}
	public void setTzExecRunProcess(TzExecRunProcess tzExecRunProcess) {
		this.tzExecRunProcess = tzExecRunProcess;
	}
	public void setMonitorConf(MonitorConfInter monitorConf) {
		this.monitorConf = monitorConf;
	}
	public void setMakeProcess(MakeProcessInter makeProcess) {
		this.makeProcess = makeProcess;
	}
	public void setTzConf(TzConfInter tzConf) {
		this.tzConf = tzConf;
	}

	public static void main(String[] args){
		TzRunMain tzRunMain = (TzRunMain) GetObject4Spring.getObject("tzRunMain");
		try {
			// Must run first, because startServer and startSysLog read the StaticConf values it
			// fills.
			tzRunMain.initConf("探针");
		} catch (TopSystemException e) {
			LogBean.write("启动探针", "error", "初始化探针配置失败: " + e.getMessage());
			return;
		}
		tzRunMain.startServer();
		tzRunMain.startEquipMonitor();
		tzRunMain.startSysLog();
	}

	public void initConf(String server) throws TopSystemException{
		// A TopSystemException here propagates to main, which logs it and returns before anything
		// starts.
		tzConf.getConf(server);
		try {
			StaticConf.equipInfos = monitorConf.getEquipInfoBean();
		} catch (TopMonitorException e) {
			LogBean.write("启动探针", "error", "初始化探针配置失败: " + e.getMessage() + ",设备监控数据设置为空！");
			// An empty list means later readers of equipInfos never find it unset.
			StaticConf.equipInfos = new Vector<>();
		}
		try {
			GWStatic.gwInfo = monitorConf.getGWInfoBean();
		} catch (TopMonitorException e) {
			LogBean.write("启动探针", "error", "初始化探针配置失败: " + e.getMessage() + ",网关数据设置为空！");
			// An empty table also lets the syslog handler's containsKey lookup find no gateways
			// instead of failing.
			GWStatic.gwInfo = new Hashtable<>();
		}
	}
	
	public void startServer(){
		log.debug("探针进程启动,开放服务端口为：[" + StaticConf.serverPort + "]");
		makeProcess.exec(StaticConf.serverIp, StaticConf.serverPort,StaticConf.isSSL,
				StaticConf.keyPath, StaticConf.password, StaticConf.SERVER);
	}

	public void startEquipMonitor(){
		log.debug("启动设备监控");
		tzExecRunProcess.startTz();
	}
	
	public void startSysLog(){
		log.debug("启动Syslog服务");
		sysLogMain.setHost("0.0.0.0");
		sysLogMain.setPort(StaticConf.sysLog);
		// start runs SysLogMain.run on a new thread, so main is not blocked by it.
		sysLogMain.start();
	}
}
