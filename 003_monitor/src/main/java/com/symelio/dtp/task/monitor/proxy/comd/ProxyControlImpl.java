/*
 * Sends proxy status, start and stop requests for one squid type to a remote ProxyControlService
 * over Client. Each method builds a new Client from TaskStaticConf.eth1IP and dmcPort and invokes
 * the remote method by name with one String argument. The start request calls the remote method
 * named startquid. The reply is cast to String, and nothing is kept between calls.
 */
package com.symelio.dtp.task.monitor.proxy.comd;

import com.symelio.dtp.exception.TopException;
import com.symelio.dtp.repert.client.Client;
import com.symelio.dtp.task.control.TaskStaticConf;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 代理服务器控制
 */
public class ProxyControlImpl implements ProxyControlInter{
	private static Log log = LogFactory.getLog(ProxyControlImpl.class);
	/*
	 * @see com.symelio.dtp.monitor.proxy.ProxyControlService#findStatBySquidType(java.lang.String)
	 */
	public String findStatBySquidType(String squidType) throws TopException {
		log.debug("获取任代理状态-和"+TaskStaticConf.eth1IP+":"+TaskStaticConf.dmcPort+"交互");
		// A fresh Client is built on every call, and host and port are read from static
		// configuration each time, so a change to TaskStaticConf applies from the next call on.
		Client client = new Client(TaskStaticConf.eth1IP,TaskStaticConf.dmcPort,true);
		// The service name, method name, parameter types and argument array must match the remote
		// side exactly. A TopException is not caught here and passes to the caller, and a reply
		// that is not a String fails the cast.
		String result = (String)client.invoke("com.symelio.dtp.monitor.proxy.ProxyControlService", "findStatBySquidType", new Class[]{String.class}, new Object[]{squidType});
		return result;
	}

	/*
	 * @see com.symelio.dtp.monitor.proxy.ProxyControlService#startquid(java.lang.String)
	 */
	public String startquid(String squidType) throws TopException{
		log.debug("启动任代理状态-和"+TaskStaticConf.eth1IP+":"+TaskStaticConf.dmcPort+"交互");
		Client client = new Client(TaskStaticConf.eth1IP,TaskStaticConf.dmcPort,true);
		String result = (String)client.invoke("com.symelio.dtp.monitor.proxy.ProxyControlService", "startquid", new Class[]{String.class}, new Object[]{squidType});
		return result;
	}

	/*
	 * @see com.symelio.dtp.monitor.proxy.ProxyControlService#stopSquid(java.lang.String)
	 */
	public String stopSquid(String squidType) throws TopException{
		log.debug("停止任代理状态-和"+TaskStaticConf.eth1IP+":"+TaskStaticConf.dmcPort+"交互");
		Client client = new Client(TaskStaticConf.eth1IP,TaskStaticConf.dmcPort,true);
		String result = (String)client.invoke("com.symelio.dtp.monitor.proxy.ProxyControlService", "stopSquid", new Class[]{String.class}, new Object[]{squidType});
		return result;
	}

}
