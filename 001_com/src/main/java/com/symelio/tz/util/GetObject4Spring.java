/*
 * Creates the Spring context from applicationContext.xml on the first call and returns named beans
 * from it; it is synchronized so that concurrent first calls build only one context.
 */
package com.symelio.tz.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * 从 Spring 配置 applicationContext.xml 中取对象，配置只加载一次
 */
public class GetObject4Spring {

	private static ApplicationContext context;

	public static synchronized Object getObject(String name) {
		if (context == null) {
			context = new ClassPathXmlApplicationContext("applicationContext.xml");
		}
		return context.getBean(name);
	}
}
