package com.symelio.syslog;

import com.symelio.log.LogBean;

import org.apache.log4j.Logger;
import org.productivity.java.syslog4j.server.SyslogServer;
import org.productivity.java.syslog4j.server.SyslogServerConfigIF;
import org.productivity.java.syslog4j.server.SyslogServerIF;

/**
 * Configures and starts the syslog4j server for protocolType, which defaults to UDP.
 */
public class SysLogMain extends Thread {
	private static Logger log = LogBean.getLogger(SysLogMain.class);
	
	private String host;
	private String port;
	private String protocolType = "udp";
	@Override
	public void run(){
		// The host and port must be set on this instance's config before the threaded server is
		// started.
		SyslogServerIF syslogServer = SyslogServer.getInstance(protocolType);
		SyslogServerConfigIF syslogServerConfig = syslogServer.getConfig();
		syslogServerConfig.setHost(host);
		// Throws NumberFormatException if port is null or not numeric.
		syslogServerConfig.setPort(Integer.valueOf(port));
		// Starts listening on a separate thread, so run returns right after.
		SyslogServer.getThreadedInstance(protocolType);
		log.info(new StringBuilder("Syslog服务启动成功--监听端口为[").append(port).append("]").toString());
	}
	
	public static void main(String[] args){
		SysLogMain sysLogMain = new SysLogMain();
		sysLogMain.setHost("0.0.0.0");
		sysLogMain.setPort("514");
		// run is called directly, so setup happens on the main thread.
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
