/*
 * Serializable value object for one server endpoint (server name, IP, port and SSL flag). State
 * relies on its equals to keep address lists free of duplicates.
 */
package com.symelio.dtp.task.monitor.task;

import java.io.Serializable;

public class IPAddress implements Serializable{
    private static final long serialVersionUID = 1L;
    private String ip;
	private int port;
	private String server;
	private boolean isSSL;
	
	public boolean isSSL() {
		return isSSL;
	}

	public void setSSL(boolean isSSL) {
		this.isSSL = isSSL;
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public IPAddress(String ip, int port,String server,boolean isSSL) {
		super();
		this.ip = ip;
		this.server=server;
		this.port = port;
		this.isSSL=isSSL;
	}

	/**
	 * @return Returns the ip.
	 */
	public String getIp() {
		return ip;
	}
	/**
	 * @param ip The ip to set.
	 */
	public void setIp(String ip) {
		this.ip = ip;
	}
	/**
	 * @return Returns the port.
	 */
	public int getPort() {
		return port;
	}
	/**
	 * @param port The port to set.
	 */
	public void setPort(int port) {
		this.port = port;
	}
	
	/**
	 * 将服务器的IP地址以字符串的形式返回
	 * @return
	 */
	public String toString(){
		return server+" "+ip+":"+port+" "+isSSL;		
	}
	
	
	public boolean equals(Object object){
		if(object instanceof IPAddress){
			IPAddress iAddress=(IPAddress)object;
			// Two addresses are equal only when all four fields match, so the same ip:port under a
			// different server name or SSL flag counts as distinct.
			if(iAddress.getIp().equals(ip)&&iAddress.getPort()==port&&iAddress.getServer().equals(server)&&iAddress.isSSL()==isSSL){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}		
	}	
}
