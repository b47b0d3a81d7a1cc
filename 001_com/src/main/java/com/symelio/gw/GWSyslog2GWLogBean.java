package com.symelio.gw;

import com.symelio.dtp.exception.TopSystemException;
import com.symelio.nms.obj.GWLogBean;

/**
 * 
 * @description 用于接收syslog信息的接口 ,并专为gwlog实体
 *
 */
public interface GWSyslog2GWLogBean {
	
	/**
	 * 将每次接收的信息的分析，交由具体类实现
	 */
	public GWLogBean syslog2GWLogBean(String message,String dateFormat) throws TopSystemException;
}
