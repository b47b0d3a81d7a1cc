/*
 * Reads the properties file at StaticConf.propertiesName into StaticConf's static fields; the
 * instance method only delegates to the static one.
 */
package com.symelio.tz.conf;

import com.symelio.dtp.exception.TopSystemException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class TzConfProperties implements TzConfInter {
	
	public void getConf(String server) throws TopSystemException {
		TzConfProperties.getConfStatic(server);
	}
	
	public static void getConfStatic(String server) throws TopSystemException{
		Properties property = new Properties();
		FileInputStream fileInputStream = null;
		try {
			fileInputStream = new FileInputStream(StaticConf.propertiesName);
			property.load(fileInputStream);
			// Fields are assigned in order, so a missing tz_port, which makes Integer.valueOf
			// throw an exception not caught here, leaves the earlier fields already set.
			StaticConf.SERVER = server;
			StaticConf.serverIp = property.getProperty("tz_ip");
			StaticConf.serverPort = Integer.valueOf(property.getProperty("tz_port"));
			// isSSL is true only when tz_isssl is exactly "0"; any other value or an absent key
			// gives false.
			StaticConf.isSSL = "0".equals(property.getProperty("tz_isssl"));
			StaticConf.keyPath = property.getProperty("tz_key");
			StaticConf.password = property.getProperty("tz_key_pwd");
			
			// Replaces the default path; an absent key leaves it null.
			StaticConf.equipObjBeanFile = property.getProperty("equipObjBeanFile");
			StaticConf.sysLog = property.getProperty("syslog_port");
		} catch (FileNotFoundException e) {
			throw new TopSystemException(e.getMessage(),1);
		} catch (IOException e) {
			throw new TopSystemException(e.getMessage(),1);
		}finally{
			if(fileInputStream != null){
				try {
					fileInputStream.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
