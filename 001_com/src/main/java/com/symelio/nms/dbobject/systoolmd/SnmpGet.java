/*
 * Reads the system group of an SNMP agent as a Systems object through the snmphibernate facade
 * backed by SNMP4J. Both methods build a target for server and port, use keyword as the community
 * ("public" when keyword is empty), set version value 1, open a session, fetch Systems and close
 * the session in finally. An IOException while opening or fetching returns null. SnmpException and
 * SnmpAnnotationException propagate to the caller.
 */
package com.symelio.nms.dbobject.systoolmd;

import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.opengoss.snmphibernate.api.ISnmpClientFacade;
import org.opengoss.snmphibernate.api.ISnmpSession;
import org.opengoss.snmphibernate.api.ISnmpSessionFactory;
import org.opengoss.snmphibernate.api.ISnmpTarget;
import org.opengoss.snmphibernate.api.ISnmpTargetFactory;
import org.opengoss.snmphibernate.api.SnmpAnnotationException;
import org.opengoss.snmphibernate.api.SnmpException;
import org.opengoss.snmphibernate.impl.snmp4j.Snmp4JClientFacade;

/**
 * <p>Title:SnmpGet.java</p>
 * <p>Description:SNMP连接测试类</p>
 */
public class SnmpGet {

	private static final Log log = LogFactory.getLog(SnmpGet.class);
	public Systems snmpGetSystemInfo(String server,int port,String keyword) throws SnmpException, SnmpAnnotationException{
		ISnmpClientFacade facade = new Snmp4JClientFacade();
		ISnmpSessionFactory sessionFactory = facade.getSnmpSessionFactory();
		ISnmpTargetFactory targetFactory = facade.getSnmpTargetFactory();
		// 获取server端接口地址：
		ISnmpTarget target = targetFactory.newSnmpTarget(server, port);
		// 设置存取口令
		if ("".equals(keyword)) {
			target.setCommunity("public");
		} else {
			target.setCommunity(keyword);
		}
		target.setVersion(1);
		try {
			ISnmpSession session = sessionFactory.newSnmpSession(target);
			try {
				Systems sysinfo = session.get(Systems.class);
				System.out.println("SNMP返回结果：  "+sysinfo.getSysName());
				return sysinfo;
			} finally {
				// Closing in finally releases the session even when get throws. The result is
				// already held before close runs.
				session.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public Systems snmpGetSystemInfo(String server,int port,String keyword,String[] value) throws SnmpException, SnmpAnnotationException{
		ISnmpClientFacade facade = new Snmp4JClientFacade();
		ISnmpSessionFactory sessionFactory = facade.getSnmpSessionFactory();
		ISnmpTargetFactory targetFactory = facade.getSnmpTargetFactory();
		// 获取server端接口地址：
		ISnmpTarget target = targetFactory.newSnmpTarget(server, port);
		// 设置存取口令
		if ("".equals(keyword)) {
			target.setCommunity("public");
		} else {
			target.setCommunity(keyword);
		}
		target.setVersion(1);
		try {
			ISnmpSession session = sessionFactory.newSnmpSession(target);
			try {
				// Unlike the other overload, this passes the value array to session.get, and it
				// logs the result at debug level instead of printing it.
				Systems sysinfo = session.get(Systems.class,value);
				log.debug("SNMP根据属性返回结果：  "+sysinfo.getSysName());
				return sysinfo;
			} finally {
				session.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static void main(String[] args) throws IOException, SnmpException, SnmpAnnotationException {
		new SnmpGet().snmpGetSystemInfo("192.168.7.212", 161, "public");
	}
}
