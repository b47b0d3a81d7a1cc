/*
 * Picks the JVM's default socket factory, plain or SSL, so callers choose the transport with one
 * flag.
 */
package com.symelio.dtp.repert.client;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;

public class SocketFactoryCreator {

	/**
	 * isSSL 时为默认的 SSLSocketFactory（信任库取 javax.net.ssl.trustStore），否则为普通的 SocketFactory
	 */
	public static SocketFactory getInstance(boolean isSSL) {
		if (isSSL) {
			return SSLSocketFactory.getDefault();
		}
		return SocketFactory.getDefault();
	}
}
