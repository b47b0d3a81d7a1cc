/*
 * Runs a syslog4j server and routes each received message by its sender address. Messages whose
 * address is a key of GWStatic.gwInfo are passed raw to GWStatic.getSysLog; all others become
 * EquipSyslogBean entries in StaticSysLog. Host, port and protocol must be set before run, which
 * reads them once. GWStatic.gwInfo must already be assigned, as both main and TzRunMain.initConf
 * do.
 */
package com.symelio.syslog;

import com.symelio.gw.GWStatic;
import com.symelio.log.LogBean;
import com.symelio.nms.obj.EquipSyslogBean;
import com.symelio.nms.obj.GWInfoBean;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.Hashtable;

import org.apache.log4j.Logger;
import org.productivity.java.syslog4j.server.SyslogServer;
import org.productivity.java.syslog4j.server.SyslogServerConfigIF;
import org.productivity.java.syslog4j.server.SyslogServerEventHandlerIF;
import org.productivity.java.syslog4j.server.SyslogServerEventIF;
import org.productivity.java.syslog4j.server.SyslogServerIF;
import org.productivity.java.syslog4j.server.impl.event.SyslogServerEvent;

public class SysLogMain extends Thread {
	private static Logger log = LogBean.getLogger(SysLogMain.class);
	
	private String host;
	private String port;
	/**
	 * Protocol name used both to configure the server and to start it, so both lookups reach the
	 * same instance.
	 */
	private String protocolType = "udp";
	@Override
	public void run(){
		SyslogServerIF syslogServer = SyslogServer.getInstance(protocolType);
		SyslogServerConfigIF syslogServerConfig = syslogServer.getConfig();
		syslogServerConfig.setHost(host);
		// The port string is parsed here, so a null or non-numeric value throws before the server
		// starts.
		syslogServerConfig.setPort(Integer.valueOf(port));
		// Messages from a gateway IP go to GWStatic, every other message is kept as device syslog.
		syslogServerConfig.addEventHandler(new SyslogServerEventHandlerIF() {
			private static final long serialVersionUID = 1L;

			@Override
			public void event(SyslogServerIF server, SyslogServerEventIF event) {
				String ip;
				try {
					// syslog4j keeps the packet's sender address only in this protected field.
					Field field = SyslogServerEvent.class.getDeclaredField("inetAddress");
					field.setAccessible(true);
					ip = ((InetAddress) field.get(event)).getHostAddress();
				} catch (ReflectiveOperationException e) {
					log.error("取Syslog发送方地址失败: " + e.getMessage());
					// A message whose sender cannot be read is dropped without being stored.
					return;
				}
				if(GWStatic.gwInfo.containsKey(ip)){
					GWStatic.getSysLog(ip, event.getRaw());
				}else{
					EquipSyslogBean bean = new EquipSyslogBean();
					bean.setIp(ip);
					bean.setDate(event.getDate());
					bean.setFacility(event.getFacility());
					bean.setLevel(event.getLevel());
					bean.setMessage(event.getMessage());
					StaticSysLog.addSysLog(bean);
				}
			}
		});
		// Starts listening on a separate thread, and run returns right after, so the log line
		// below only means that thread was started.
		SyslogServer.getThreadedInstance(protocolType);
		log.info("Syslog服务启动成功--监听端口为[" + port + "]");
	}
	
	public static void main(String[] args){
		SysLogMain sysLogMain = new SysLogMain();
		sysLogMain.setHost("0.0.0.0");
		sysLogMain.setPort("514");
		// No gateways are loaded when run alone, as TzRunMain.initConf does when their file is missing.
		GWStatic.gwInfo = new Hashtable<String, GWInfoBean>();
		// Calls run directly on the current thread rather than start.
		sysLogMain.run();
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public void setProtocolType(String protocolType) {
		this.protocolType = protocolType;
	}
}
