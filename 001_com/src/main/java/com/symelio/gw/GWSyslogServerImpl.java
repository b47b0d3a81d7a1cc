/*
 * Decodes a raw syslog packet with the charset configured for its gateway, parses it with the
 * parser chosen by the gateway's company, stamps the sender IP and appends the result to the
 * StaticGWLog queue. Packets from IPs missing from gwInfo, or packets that fail parsing, are
 * dropped without notice.
 */
package com.symelio.gw;

import com.symelio.dtp.exception.TopSystemException;
import com.symelio.nms.obj.GWInfoBean;
import com.symelio.nms.obj.GWLogBean;

import java.io.UnsupportedEncodingException;

public class GWSyslogServerImpl implements GWSyslogService{

	
	@Override
	public void addGWLogBean(String ip,byte[] message) {
		
		if(GWStatic.gwInfo.containsKey(ip)){
			GWInfoBean gwInfoBean = GWStatic.gwInfo.get(ip);
			GWSyslog2GWLogBean gwSyslog2GWLogBean=GWSyslog2GWLogBeanFactory.getGWSyslog2GWLogBean(gwInfoBean.getCompany());
			try {
				GWLogBean gwLogBean = syslog2GWLogBean(ip,gwSyslog2GWLogBean,gwInfoBean,message);
				StaticGWLog.addSysLog(gwLogBean);
			} catch (TopSystemException e) {
				
			}
		}
		
	}

	
	@Override
	public GWLogBean syslog2GWLogBean(String ip,GWSyslog2GWLogBean gwSyslog2GWLogBean,GWInfoBean gwInfoBean,byte[] message) throws TopSystemException {
		String strMessage=null;
		try {
			strMessage = new String(message,gwInfoBean.getUnicode());
		} catch (UnsupportedEncodingException e1) {
			// An unknown charset name falls back to the platform default charset.
			strMessage = new String(message);
		}
		GWLogBean gwLogBean = gwSyslog2GWLogBean.syslog2GWLogBean(strMessage, gwInfoBean.getDateFormat());
		gwLogBean.setIp(ip);
		return gwLogBean;
	}

}
