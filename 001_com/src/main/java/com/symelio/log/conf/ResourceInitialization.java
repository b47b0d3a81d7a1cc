/*
 * Reads the JVM's line.separator property on every call, with nothing cached.
 */
package com.symelio.log.conf;

public class ResourceInitialization {

	/**
	 * 日志字段之间的分隔：平台的换行符
	 */
	public static String getLine() {
		return System.getProperty("line.separator");
	}
}
