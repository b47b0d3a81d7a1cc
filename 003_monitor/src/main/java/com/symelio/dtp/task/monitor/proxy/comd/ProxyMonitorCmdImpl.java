/*
 * Checks, starts and stops a proxy of one type in two places. Locally (TAS) it runs shell commands
 * through CmdExecutor, and remotely (UAS) it calls through ProxyControlInter. Local methods first
 * check the type with isProgramSuffix, because the type is pasted into a command line. Status is a
 * string, "0" for running and "1" otherwise. The UAS status combines the remote answer with the
 * local check. Exceptions from commands and remote calls are caught and logged or printed, so
 * start and stop report nothing to the caller.
 */
package com.symelio.dtp.task.monitor.proxy.comd;

import com.symelio.dtp.exception.TopException;
import com.symelio.dtp.util.CmdExecutor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 通过命令的方式来控制代理状态
 */
public class ProxyMonitorCmdImpl implements ProxyMonitorCmdInter{
	private static Log log = LogFactory.getLog(ProxyMonitorCmdImpl.class);
	/**
	 * All UAS methods share this field. ProxyControlImpl opens a new connection per call, so the
	 * field holds no open connection.
	 */
	private ProxyControlInter proxyControl = new ProxyControlImpl();

	/**
	 * @see com.symelio.dtp.task.monitor.proxy.comd.ProxyMonitorCmdInter#findTasStatBySquidType(java.lang.String)
	 */
	public String findTasStatBySquidType(String squidType) {
		String statStr = "1";//默认状态不正常
		if (!isProgramSuffix(squidType)) {
			log.debug("TAS === > unsupported squid type < ===" + squidType);
			return statStr;
		}
		//用来检测进程是否存在
		String checkCmd = "pgrep -x top" + squidType;
		String tas_rs_str = "";
		try {
			tas_rs_str = CmdExecutor.exeCmd(checkCmd);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If exeCmd threw, tas_rs_str stays empty and the status stays "1".
		if ((tas_rs_str != null) && (!tas_rs_str.trim().equals(""))) {
			statStr = "0";
			log.debug("TAS === > Squid-Stat is run < ===" + squidType);
		}else{
			log.debug("TAS === > Squid-Stat is close < ===" + squidType);
		}
		return statStr;
	}
	
	/**
	 * @see com.symelio.dtp.task.monitor.proxy.comd.ProxyMonitorCmdInter#findUasStatBySquidType(java.lang.String)
	 */
	public String findUasStatBySquidType(String squidType) {
		String statStr = "1";//默认状态不正常
		String result = "";
		try {
			// If the remote call throws, result stays "" and the remote side counts as not
			// running.
			result = proxyControl.findStatBySquidType(squidType);
		} catch (TopException e) {
			log.debug(e.getMessage());
		}
		// The local check always runs, and it returns only "0" or "1", so parseInt here does not
		// fail.
		int tas_rs = Integer.parseInt(findTasStatBySquidType(squidType));
		if (result.equals("0")) {
			log.debug("UAS === > Squid-Stat is run < ===" + squidType);
		} else {
			log.debug("UAS === > Squid-Stat is close < ===" + squidType);
		}
		// 综合两种返回结果分类型返回
		if (result.equals("0") && tas_rs == 0) {
			statStr = "0";
		}
		return statStr;
	}
	
	/**
	 * @see com.symelio.dtp.task.monitor.proxy.comd.ProxyMonitorCmdInter#startTasSquid(java.lang.String)
	 */
	public void startTasSquid(String squidType) {
		if (!isProgramSuffix(squidType)) {
			log.debug("TAS === > unsupported squid type < ===" + squidType);
			return;
		}
		// Example: type "http" runs /topapp/symelio/tophttp.
		String tas_cmd = "/topapp/symelio/top" + squidType;
		// For ftp, ftp_map starts after topftp inside the same try, so if the first command
		// throws, ftp_map is not started.
		if (squidType.equals("ftp")){
			String ftp_cmd = "/topapp/symelio/ftp_map";
			try {
				CmdExecutor.exeCmd(tas_cmd);
				CmdExecutor.exeCmd(ftp_cmd);
			} catch (Exception e1) {
				log.debug(e1.getMessage());
			}
		}else{
			try {
				CmdExecutor.exeCmd(tas_cmd);
			} catch (Exception e) {
				log.debug(e.getMessage());
			}
		
		}
	}
	
	/**
	 * @see com.symelio.dtp.task.monitor.proxy.comd.ProxyMonitorCmdInter#startUasSquid(java.lang.String)
	 */
	public void startUasSquid(String squidType) {
		String result = "";
		try {
			// The reply is only logged. On TopException it is logged as an empty string.
			result = proxyControl.startquid(squidType);
		} catch (TopException e) {
			log.debug(e.getMessage());
		}
		log.debug("UAS === > startquid < ===" + squidType + " " + result);
	}
	
	/**
	 * @see com.symelio.dtp.task.monitor.proxy.comd.ProxyMonitorCmdInter#stopTasSquid(java.lang.String)
	 */
	public void stopTasSquid(String squidType) {
		if (!isProgramSuffix(squidType)) {
			log.debug("TAS === > unsupported squid type < ===" + squidType);
			return;
		}
		// killall -9 sends SIGKILL to every process with that exact name. For ftp, ftp_map is
		// killed second and is skipped if the first command throws.
		String tas_cmd = "killall -9 top" + squidType;
		if (squidType.equals("ftp")){
			String ftp_cmd = "killall -9 ftp_map";
			try {
				CmdExecutor.exeCmd(tas_cmd);
				CmdExecutor.exeCmd(ftp_cmd);
			} catch (Exception e1) {
				log.debug(e1.getMessage());
			}
		}else{
			try {
				CmdExecutor.exeCmd(tas_cmd);
			} catch (Exception e) {
				log.debug(e.getMessage());
			}
		
		}
	}
	
	/**
	 * @see com.symelio.dtp.task.monitor.proxy.comd.ProxyMonitorCmdInter#stopUasSquid(java.lang.String)
	 */
	public void stopUasSquid(String squidType) {
		String result = "";
		try {
			result = proxyControl.stopSquid(squidType);
		} catch (TopException e) {
			log.debug(e.getMessage());
		}
		log.debug("UAS === > stopSquid < ===" + squidType + " " + result);
	}
	
	/**
	 * 代理类型只能是程序名的一部分，如：http ftp smtp
	 */
	private static boolean isProgramSuffix(String squidType) {
		// Accepts one or more letters, digits, underscores or hyphens, which keeps spaces and
		// shell characters out of the built commands. Null and "" give false.
		return squidType != null && squidType.matches("[A-Za-z0-9_-]+");
	}
	
}
