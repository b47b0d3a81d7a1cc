/*
 * Allows an IP only when a non-null list holds that exact string.
 */
package com.symelio.dtp.repert.server;

import java.util.List;

public class CheckIPImpl {

	/**
	 * 客户端IP在允许列表中时返回 true
	 */
	public boolean checkIP(List<String> clientIps, String ip) {
		return clientIps != null && clientIps.contains(ip);
	}
}
