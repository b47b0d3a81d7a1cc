/*
 * Global settings shared across the probe: TzConfProperties fills most fields from the properties
 * file at propertiesName, and TzRunMain reads them to start the service and the syslog listener.
 */
package com.symelio.tz.conf;

import com.symelio.nms.obj.EquipInfoBean;

import java.util.Vector;

public class StaticConf {
	public static String SERVER;
	public static String serverIp = "0.0.0.0";
	public static int serverPort;
	public static boolean isSSL;
	public static String keyPath;
	public static String password;
	public static Vector<EquipInfoBean> equipInfos;
	public static String propertiesName = "/topapp/conf/app/tzconf.properties";
	
	public static String equipObjBeanFile = "/topapp/conf/app/equipObj.dat";
	
	public static String gwObjectBeanFile = "/topapp/conf/app/gwObj.dat";
	
	public static String sysLog;
}
