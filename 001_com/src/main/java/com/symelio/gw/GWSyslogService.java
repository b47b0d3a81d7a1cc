package com.symelio.gw;

import com.symelio.dtp.exception.TopSystemException;
import com.symelio.nms.obj.GWInfoBean;
import com.symelio.nms.obj.GWLogBean;

/**
 * 
 * @description 用于接收syslog信息的接口 ,并专为gwlog实体
 *
 */
public interface GWSyslogService {
	
	/**
	 * 添加gwLog
	 * @note 添加时会转为 GWLogBean
	 */
	public void addGWLogBean(String ip,byte[] message);
	
	/**
	 * 转化 GWLogBean
	 */
	public GWLogBean syslog2GWLogBean(String ip,GWSyslog2GWLogBean gwSyslog2GWLogBean,GWInfoBean gwInfoBean,byte[] message) throws TopSystemException;
}
