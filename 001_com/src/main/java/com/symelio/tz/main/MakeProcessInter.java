/*
 * Starts the probe service with the given address, port, key settings and name.
 */
package com.symelio.tz.main;

public interface MakeProcessInter {
	public void exec(String serverIp, int port,boolean isSSL,String keyPath,String keyPwd,String tz);
}
