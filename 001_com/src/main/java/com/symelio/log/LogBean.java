package com.symelio.log;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * 日志入口：log4j 1.2 的 Logger，以及按模块和级别写日志
 */
public class LogBean {

	public static Logger getLogger(Class<?> clazz) {
		return Logger.getLogger(clazz);
	}

	/**
	 * level 为 "error"、"warn"、"info" 或 "debug"；其他文字按 info 写。
	 */
	public static void write(String module, String level, String message) {
		Logger.getLogger(module).log(Level.toLevel(level, Level.INFO),
				"[" + module + "]" + message);
	}
}
