package com.symelio.dtp.task.monitor.system.field;

/**
 * 系统状态获取接口
 * 

 * 
 */
public interface SysStateInter {

	/**
	 * 获取系统状态信息
	 * @return 取得系统状态信息,如果出现异常返回"0"
	 */
	public String getSysStat();
}
