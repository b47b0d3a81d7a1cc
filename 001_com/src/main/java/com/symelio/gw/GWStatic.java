/*
 * Entry point for received syslog packets: a packet is passed to the Spring-provided
 * gWSyslogServer bean only when its source IP is a key in the shared gwInfo table.
 */
package com.symelio.gw;

import com.symelio.nms.obj.GWInfoBean;
import com.symelio.tz.util.GetObject4Spring;

import java.util.Hashtable;

/**
 * 
 * @description 用于接收syslog信息 ,并专为gwlog实体
 *
 */
public class GWStatic {
	/**
	 * [key] 为IP [value] 为GWInfoBean
	 */
	public static Hashtable<String,GWInfoBean> gwInfo = null;
		
	public static GWSyslogService gWSyslogServer = (GWSyslogService) GetObject4Spring.getObject("gWSyslogServer");
	
	
	/**
	 * 
	 * @description 数据包的memssage 及ip
	 *
	 */
	public static void getSysLog(String ip,byte[] message){
		if(gwInfo.containsKey(ip)){
			gWSyslogServer.addGWLogBean(ip, message);
		}
	}
}
