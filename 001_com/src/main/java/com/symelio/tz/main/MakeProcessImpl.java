package com.symelio.tz.main;

import com.symelio.dtp.repert.server.ssl.InteractiveServerImpl;
import com.symelio.log.LogBean;

import org.apache.log4j.Logger;

public class MakeProcessImpl implements MakeProcessInter {
	private static Logger log = LogBean.getLogger(MakeProcessImpl.class);
	private InteractiveServerImpl interactiveServerImpl;
	
	/**
	 * Starts the server on its own thread and returns at once. The thread name takes the tz
	 * suffix, e.g. "TZ-T-" + "探针".
	 */
	public void exec(String ServerIp, int port,boolean isSSL,String keyPath,String keyPwd,String tz) {
		log.info(new StringBuilder("启动探针服务,服务端口为[").append(port).append("]").toString());
		// interactiveServerImpl must be injected first, or this throws NullPointerException.
		interactiveServerImpl.setServerPort(port);
		interactiveServerImpl.setServerIp(ServerIp);
		interactiveServerImpl.setKey(keyPath);
		interactiveServerImpl.setPassword(keyPwd);
		Thread interactive = new Thread(interactiveServerImpl,new StringBuilder("TZ-T-").append(tz).toString());
		interactive.start();
	}

	public void setInteractiveServerImpl(InteractiveServerImpl interactiveServerImpl) {
		this.interactiveServerImpl = interactiveServerImpl;
	}
	
}
