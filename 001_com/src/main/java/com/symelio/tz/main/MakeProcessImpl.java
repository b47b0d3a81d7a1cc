/*
 * Sets address, port, key path and password on the injected InteractiveServerImpl, then runs it on
 * a new thread named "TZ-T-" followed by the tz argument.
 */
package com.symelio.tz.main;

import com.symelio.dtp.repert.server.ssl.InteractiveServerImpl;
import com.symelio.log.LogBean;

import org.apache.log4j.Logger;

public class MakeProcessImpl implements MakeProcessInter {
	private static Logger log = LogBean.getLogger(MakeProcessImpl.class);
	private InteractiveServerImpl interactiveServerImpl;
	
	public void exec(String serverIp, int port,boolean isSSL,String keyPath,String keyPwd,String tz) {
		log.info("启动探针服务,服务端口为[" + port + "]");
		interactiveServerImpl.setServerPort(port);
		interactiveServerImpl.setServerIp(serverIp);
		interactiveServerImpl.setKey(keyPath);
		interactiveServerImpl.setPassword(keyPwd);
		Thread interactive = new Thread(interactiveServerImpl,"TZ-T-" + tz);
		// exec returns at once; the server keeps running on its own thread.
		interactive.start();
	}

	/**
	 * Must be called before exec.
	 */
	public void setInteractiveServerImpl(InteractiveServerImpl interactiveServerImpl) {
		this.interactiveServerImpl = interactiveServerImpl;
	}
	
}
