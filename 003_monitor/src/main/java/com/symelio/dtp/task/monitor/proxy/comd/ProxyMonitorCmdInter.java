package com.symelio.dtp.task.monitor.proxy.comd;

import com.symelio.dtp.annotations.AnnotationName;

/**
 * 代理-命令方式接口
 */
public interface ProxyMonitorCmdInter {
	
	/**
	 * 功能描述：根据类型查询代理状态
	 * 
	 * @param String
	 *            squidType 如：http ftp smtp
	 * @return
	 */
	@AnnotationName(name="根据类型查询TAS代理状态")
	public String findTasStatBySquidType(String squidType);
	/**
	 * 功能描述：根据类型查询UAS代理状态
	 * @param squidType
	 * @return
	 */
	@AnnotationName(name="根据类型查询UAS代理状态")
	public String findUasStatBySquidType(String squidType);
	
	/**
	 * 功能描述:根据类型启动TAS代理
	 * @param squidType
	 */
	@AnnotationName(name="根据类型启动TAS代理")
	public void startTasSquid(String squidType);
	/**
	 * 功能描述:根据类型启动UAS代理
	 * @param squidType
	 */
	@AnnotationName(name="根据类型启动UAS代理")
	public void startUasSquid(String squidType);
	/**
	 * 功能描述:根据类型停止TAS代理
	 * @param squidType
	 */
	@AnnotationName(name="根据类型停止TAS代理")
	public void stopTasSquid(String squidType);
	/**
	 * 功能描述:根据类型停止UAS代理
	 * @param squidType
	 */
	@AnnotationName(name="根据类型停止UAS代理")
	public void stopUasSquid(String squidType);
	
}
