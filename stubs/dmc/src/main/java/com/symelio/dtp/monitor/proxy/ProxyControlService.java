/*
 * Stand-in for the UAS peer's proxy control service, which ProxyControlImpl calls by the name
 * com.symelio.dtp.monitor.proxy.ProxyControlService: it does the work with ProxyMonitorCmdImpl's TAS
 * commands on this machine and is served by the project's own InteractiveServerImpl (SSL).
 */
package com.symelio.dtp.monitor.proxy;

import com.symelio.dtp.repert.server.ssl.InteractiveServerImpl;
import com.symelio.dtp.task.monitor.proxy.comd.ProxyMonitorCmdImpl;

import java.util.Collections;

/**
 * 对端代理控制：返回代理状态，"0" 运行，"1" 未运行；启动、停止后返回其后的状态
 */
public class ProxyControlService {

	private ProxyMonitorCmdImpl cmd = new ProxyMonitorCmdImpl();

	public String findStatBySquidType(String squidType) {
		return cmd.findTasStatBySquidType(squidType);
	}

	public String startquid(String squidType) {
		cmd.startTasSquid(squidType);
		return cmd.findTasStatBySquidType(squidType);
	}

	public String stopSquid(String squidType) {
		cmd.stopTasSquid(squidType);
		return cmd.findTasStatBySquidType(squidType);
	}

	/**
	 * 启动服务：端口 密钥库 密钥库密码，只允许 127.0.0.1 访问
	 */
	public static void main(String[] args) {
		InteractiveServerImpl server = new InteractiveServerImpl();
		server.setServerName("ProxyControlService");
		server.setServerIp("127.0.0.1");
		server.setServerPort(Integer.parseInt(args[0]));
		server.setKey(args[1]);
		server.setPassword(args[2]);
		server.setClientIp(Collections.singletonList("127.0.0.1"));
		server.setRemoteObjects(Collections.<String, Object>singletonMap(ProxyControlService.class.getName(),
				new ProxyControlService()));
		server.run();
	}
}
