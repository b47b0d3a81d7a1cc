package com.symelio.dtp.task.monitor.proxy.comd;

import com.symelio.dtp.exception.TopException;

/**
 * 代理服务器控制
 */
public interface ProxyControlInter {
	
	/**
	 * 功能描述：根据类型查询状态进程状态
	 * @param String squidType 如：http ftp smtp
	 * @return
	 * @throws TopException
	 */
	public String findStatBySquidType(String squidType)throws TopException;
	
	/**
	 * 功能描述:打开类型开关
	 * @param String squidType 如：http ftp smtp
	 * @throws TopException
	 */
	public String startquid(String squidType)throws TopException;
	
	/**
	 * 功能描述：停止类型开关
	 * @param String squidType 如：http ftp smtp
	 * @return
	 * @throws TopException
	 */
	public String stopSquid(String squidType)throws TopException;
}
