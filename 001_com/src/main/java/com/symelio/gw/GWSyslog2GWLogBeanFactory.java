/*
 * Looks up the parser bean in Spring by appending the gateway type to "gWSyslog2GWLogBean4". For
 * example, type X resolves the bean gWSyslog2GWLogBean4X.
 */
package com.symelio.gw;

import com.symelio.tz.util.GetObject4Spring;

/**
 * 
 * @description 根据gwtype 返回具体类型
 *
 */
public class GWSyslog2GWLogBeanFactory {
	
	public static GWSyslog2GWLogBean getGWSyslog2GWLogBean(String gwType){
		return (GWSyslog2GWLogBean) GetObject4Spring.getObject("gWSyslog2GWLogBean4" + gwType);
	}
}
