/*
 * Contract of a remote call server run as a thread: name, port, bind IP and allowed client IPs are
 * set through setters, accept serves and stop ends serving.
 */
package com.symelio.dtp.repert.server;

import com.symelio.dtp.exception.TopRepertException;

import java.util.List;

/**
 * 远程调用服务
 */
public interface InteractiveServer extends Runnable {

	public void accept() throws TopRepertException;

	public void stop() throws TopRepertException;

	public String getServerName();

	public void setServerName(String serverName);

	public void setServerPort(int serverPort);

	public void setServerIp(String serverIp);

	public void setClientIp(List<String> clientIp);
}
