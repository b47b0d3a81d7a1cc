/*
 * Polls one device over SNMP v2 and tests each returned value against a configured condition,
 * feeding the outcome into the shared device state and the system log. The outer thread's run
 * starts one Work thread per connection entry and then ends. Each Work thread reads all of its
 * OIDs in one request, pairs every result with its item by position, and calls checkSnmp to judge
 * it. Status text is added with EquipMonitorState.setDescr and later withdrawn with removeDescr
 * using the identical string. Every polling loop runs while EquipMonitorThread.sign stays true.
 */
package com.symelio.tz.monitor;

import com.symelio.log.LogBean;
import com.symelio.nms.dbobject.systoolmd.SNMPGet4j;
import com.symelio.nms.equip.monitor.EquipStateData;
import com.symelio.nms.obj.EquipInfoConn;
import com.symelio.nms.obj.EquipInfoLogger;
import com.symelio.nms.obj.EquipInfoSnmp;

import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Holds the device identity shared by all of its Work threads; the Work threads read equipId, ip
 * and equipName from this outer instance.
 */
public class SNMPMonitorImpl extends Thread{
	private static Logger log=LogBean.getLogger(SNMPMonitorImpl.class); 	
	private String equipId;
	private String ip;
	private String equipName;
	/**
	 * Each key is one SNMP connection (port, read community, polling period); its value lists the
	 * OIDs to poll over that connection.
	 */
	private Hashtable<EquipInfoConn, List<EquipInfoSnmp>> services;
	
	public static final String SNMP_STR="1";//字符
	public static final String SNMP_NUM="0";//数值
	
	public SNMPMonitorImpl(String equipId, String equipName, String ip,
			Hashtable<EquipInfoConn, List<EquipInfoSnmp>> services) {
		this.equipId=equipId;
		this.ip=ip;
		this.services=services;
		this.equipName=equipName;
	}

	@Override
	public void run() {
		log.info("监控设备["+equipName+"]SNMP开始.");
		// With no connections configured, the thread ends without starting any worker.
		if(services==null||services.isEmpty())
			return;
		Set<Map.Entry<EquipInfoConn, List<EquipInfoSnmp>>> sets=services.entrySet();
		for(Map.Entry<EquipInfoConn, List<EquipInfoSnmp>> entry:sets){
			EquipInfoConn equipInfoConn=entry.getKey();
			List<EquipInfoSnmp> equipInfos=entry.getValue();
			// Each worker gets its own connection settings and item list, so connections are
			// polled independently, each with its own period.
			Work work=new Work(equipInfoConn.getManagerid(),equipInfoConn.getName(),equipInfoConn.getPort(),
						equipInfoConn.getReadpass(),equipInfoConn.getTimer(),equipInfos);
			work.start();
		}
	}
	
	/**
	 * Polls one connection's OIDs in a loop until the shared stop flag is cleared.
	 */
	class Work extends Thread{
		private List<EquipInfoSnmp> equipInfos;
		private String snmpname;//SNMP通道名
		private Integer port;
		private String readPwd;
		private Integer timer;
		private String managerId;
		
		public Work(String managerId, String snmpname,
				Integer port, String readPwd, Integer timer,
				List<EquipInfoSnmp> equipInfos) {
			super();
			this.port = port;
			this.timer = timer;
			this.readPwd = readPwd;
			this.snmpname = snmpname;
			this.managerId=managerId;
			this.equipInfos = equipInfos;
		}

		@Override
		public void run() {
			log.info("监控设备["+equipName+"]SNMP通道["+snmpname+"]开始.----周期为["+timer+"]");
			// value[k] holds the OID of equipInfos.get(k); the result loop depends on this
			// positional match.
			String[] value=new String[equipInfos.size()];
			//收集要查询的OID
			int i=0;
			for(EquipInfoSnmp equipInfoSnmp:equipInfos){
				value[i]=equipInfoSnmp.getSnmpoid();
				i++;
				log.debug("监控SNMP对象名["+equipInfoSnmp.getSnmpname()+"],OID为["+equipInfoSnmp.getSnmpoid()+"]");
			}
			// An empty item list would send an empty request, so the worker stops before entering
			// the loop.
			if(value.length==0)
				return;
			List<String> reList=null;
			EquipInfoLogger equipInfoLogger=null;
			while(EquipMonitorThread.sign){
				try {
					// While the device is marked DISCONNECT, no request is sent, but the loop
					// still sleeps and checks again next period.
					if(EquipMonitorState.getInstance().getEquipMonitorState(equipId)!=EquipStateData.DISCONNECT){
						reList=SNMPGet4j.getSnmpV2(ip, readPwd, port+"", value);
						// An empty result list is treated as failure to reach the SNMP service,
						// logged with exception type "0002".
						if(reList.size()==0){
							equipInfoLogger=new EquipInfoLogger();
							equipInfoLogger.setEquipid(equipId);
							equipInfoLogger.setType("SNMP");
							equipInfoLogger.setDatetime(new Date());
							equipInfoLogger.setProgram(getClass().getName());
							equipInfoLogger.setAction("设备检测");
							equipInfoLogger.setLevel("error");
							equipInfoLogger.setResult("异常");
							equipInfoLogger.setDescr("监控设备["+equipName+"]SNMP通道["+snmpname+"]访问SNMP服务失败");
							equipInfoLogger.setExceptiontype("0002");
							EquipMonitorState.getInstance().setDescr(equipId,
								"S:监控设备["+equipName+"]SNMP通道["+snmpname+"]访问SNMP服务失败");
							// The failure is stored under the fixed item name "SNMP连通" in the
							// device's SNMP state.
							EquipMonitorState.getInstance().setSnmpState(managerId, equipId, "SNMP连通", "S:监控设备["+equipName+"]SNMP通道["+snmpname+"]访问SNMP服务失败");
							MonitorStaticConf.addSysLog(equipInfoLogger);
						}
						else{
							// The text must match the setDescr text exactly, or the earlier
							// failure message would not be removed.
							EquipMonitorState.getInstance().removeDescr(equipId,
								"S:监控设备["+equipName+"]SNMP通道["+snmpname+"]访问SNMP服务失败");
							// Clears earlier per-item SNMP values before the loop below writes
							// fresh ones.
							EquipMonitorState.getInstance().clearSnmpState(managerId, equipId);
							int j=0;
							for(String string:reList){
								equipInfoLogger=new EquipInfoLogger();
								equipInfoLogger.setEquipid(equipId);
								equipInfoLogger.setType("SNMP");
								equipInfoLogger.setDatetime(new Date());
								equipInfoLogger.setProgram(getClass().getName());
								equipInfoLogger.setAction("设备SNMP检测");
								// Assumes the results come back in request order; result j belongs
								// to item j. A longer result list would make get(j) throw, which
								// the outer catch handles.
								EquipInfoSnmp equipInfoSnmp=equipInfos.get(j);
								EquipMonitorState.getInstance().setSnmpState(managerId, equipId,equipInfoSnmp.getSnmpname(),string);
								// "noSuchObject" is taken to mean the OID is wrong, so the
								// condition is not evaluated.
								if("noSuchObject".equals(string)){
									log.error("设备性能字符监控："+equipInfoSnmp.getSnmpname()+
											",条件为：【"+equipInfoSnmp.getSnmpcondi()+"】"+"OID不正确");
									equipInfoLogger.setLevel("error");
									equipInfoLogger.setResult(string);
									equipInfoLogger.setDescr("监控设备["+equipName+"]SNMP通道["+snmpname+"]的SNMP对象["+equipInfoSnmp.getSnmpname()+"]结果为[异常],OID错误!");
									equipInfoLogger.setExceptiontype(equipInfoSnmp.getTbexceptiontype());
									EquipMonitorState.getInstance().setDescr(equipId,
											"S:监控设备["+equipName+"]SNMP通道["+snmpname+"]的SNMP对象["+equipInfoSnmp.getSnmpname()+"]结果为[异常]");
								}
								else{
									boolean b;
									try {
										// A parse failure inside checkSnmp, such as a non-numeric
										// result for a numeric condition, is caught below and
										// logged as a malformed condition.
										b = checkSnmp(value[j],string,equipInfoSnmp);
										if(b){
											equipInfoLogger.setLevel("info");
											equipInfoLogger.setResult(string);
											equipInfoLogger.setDescr("监控设备["+equipName+"]SNMP通道["+snmpname+"]的SNMP对象["+equipInfoSnmp.getSnmpname()+"]结果为[正常]----条件为["+equipInfoSnmp.getSnmpcondi()+"]结果为["+string+"]");
											EquipMonitorState.getInstance().removeDescr(equipId,
													"S:监控设备["+equipName+"]SNMP通道["+snmpname+"]的SNMP对象["+equipInfoSnmp.getSnmpname()+"]结果为[异常]");
										}
										else{
											equipInfoLogger.setLevel("error");
											equipInfoLogger.setResult(string);
											equipInfoLogger.setDescr("监控设备["+equipName+"]SNMP通道["+snmpname+"]的SNMP对象["+equipInfoSnmp.getSnmpname()+"]结果为[异常]----条件为["+equipInfoSnmp.getSnmpcondi()+"]结果为["+string+"]");
											equipInfoLogger.setExceptiontype(equipInfoSnmp.getTbexceptiontype());
											EquipMonitorState.getInstance().setDescr(equipId,
													"S:监控设备["+equipName+"]SNMP通道["+snmpname+"]的SNMP对象["+equipInfoSnmp.getSnmpname()+"]结果为[异常]");
										}
									} catch (Exception e) {
										log.error("设备性能字符监控："+equipInfoSnmp.getSnmpname()+
												",条件为：【"+equipInfoSnmp.getSnmpcondi()+"】"+"条件格式不对:"+e.toString());
										equipInfoLogger.setLevel("error");
										equipInfoLogger.setResult(string);
										equipInfoLogger.setDescr("监控设备["+equipName+"]SNMP通道["+snmpname+"]的SNMP对象["+equipInfoSnmp.getSnmpname()+"],条件["+equipInfoSnmp.getSnmpcondi()+"]格式不对:"+e.toString());
										equipInfoLogger.setExceptiontype(equipInfoSnmp.getTbexceptiontype());
										EquipMonitorState.getInstance().setDescr(equipId,
												"S:监控设备["+equipName+"]SNMP通道["+snmpname+"]的SNMP对象["+equipInfoSnmp.getSnmpname()+","+"条件["+equipInfoSnmp.getSnmpcondi()+"]格式不对:"+e.toString());
									}	
								}
								j++;
								// Exactly one log record is added per result, whichever branch set
								// its level.
								MonitorStaticConf.addSysLog(equipInfoLogger);
							}
						}
					}
				} catch (Exception e1) {
					// Any other failure in this cycle is logged with result "未知" and type "0004";
					// the loop continues afterwards.
					LogBean.write("设备SNMP监控", "error", e1.getMessage());
					equipInfoLogger=new EquipInfoLogger();
					equipInfoLogger.setEquipid(equipId);
					equipInfoLogger.setType("SNMP");
					equipInfoLogger.setDatetime(new Date());
					equipInfoLogger.setProgram(getClass().getName());
					equipInfoLogger.setAction("设备SNMP检测");
					equipInfoLogger.setLevel("error");
					equipInfoLogger.setResult("未知");
					equipInfoLogger.setDescr("获取设备["+equipName+"]SNMP状态异常:"+e1.getMessage());
					equipInfoLogger.setExceptiontype("0004");
					MonitorStaticConf.addSysLog(equipInfoLogger);
				}
				log.debug("监控设备["+equipId+"]SNMP通道["+snmpname+"]" +
						"结果为:"+EquipMonitorState.getInstance().getEquipStates().get(equipId).getSnmps());
				try {
					// timer is in seconds; for example, 30 gives a 30000 ms pause. An interrupt
					// only ends the pause early, not the loop.
					sleep(timer*1000);
				} catch (InterruptedException e) {
				}
			}
		}
		
	}
	
	
	/**
	 * Returns true when the value meets the condition, when no condition is set, or when the OID
	 * does not match; it returns false on a failed or unknown condition. Float parse errors
	 * propagate to the caller.
	 */
	private boolean checkSnmp(String elemsub,String result,EquipInfoSnmp equipInfoSnmp){
		boolean b=true;
		log.debug("检查条件["+equipInfoSnmp.getSnmpcondi()+"]");
		// elemsub is value[j], taken from this item's own OID, so the check is normally run.
		if(equipInfoSnmp.getSnmpoid().equals(elemsub)){
			if(equipInfoSnmp.getSnmpcondi()!=null
					&&!equipInfoSnmp.getSnmpcondi().equals(""))
			{
				//类型  1：字符 0：数值
				if(equipInfoSnmp.getSnmptype().equals(SNMP_STR)){//字符处理
					//判断相等
					if(equipInfoSnmp.getSnmpcondi().trim().startsWith("==")){
						// The trimmed text is only used to test the prefix; substring(3) counts
						// from the untrimmed text, skipping the two-character operator and one
						// separator. "== up" compares "up" with the result.
						if(equipInfoSnmp.getSnmpcondi().substring(3).equals(result)){
							log.debug("设备性能字符监控："+equipInfoSnmp.getSnmpname()+
									",条件为：【"+equipInfoSnmp.getSnmpcondi()+"】"+",结果为："+result+"监控正常");
						}else{
							log.error("设备性能字符监控："+equipInfoSnmp.getSnmpname()+
									",条件为：【"+equipInfoSnmp.getSnmpcondi()+"】"+",结果为："+result+"监控异常");
							b=false;
						}
					}else if(equipInfoSnmp.getSnmpcondi().trim().startsWith("<>")){
						if(!equipInfoSnmp.getSnmpcondi().substring(3).equals(result)){
							log.debug("设备性能字符监控："+equipInfoSnmp.getSnmpname()+
									",条件为：【"+equipInfoSnmp.getSnmpcondi()+"】"+",结果为："+result+"监控正常");
						}else{
							log.error("设备性能字符监控："+equipInfoSnmp.getSnmpname()+
									",条件为：【"+equipInfoSnmp.getSnmpcondi()+"】"+",结果为："+result+"监控异常");
							b=false;
						}
					}else{
						log.error("设备性能字符监控："+equipInfoSnmp.getSnmpname()+
								",条件为：【"+equipInfoSnmp.getSnmpcondi()+"】"+",结果为："+result+" 输入条件异常");
						b=false;
					}
				}else{//数值处理
					//判断相等
					if(equipInfoSnmp.getSnmpcondi().trim().startsWith("==")){
						log.debug("设备性能监控数值相等比较");
						// Numbers are compared as floats, so "== 1" accepts a result of "1.0",
						// unlike the string branch.
						Float f=Float.parseFloat(equipInfoSnmp.getSnmpcondi().substring(3));
						Float f1=Float.parseFloat(result);
						if(f1.floatValue()==f.floatValue()){
							log.debug("设备性能数值监控："+equipInfoSnmp.getSnmpname()+
									",条件为：【"+equipInfoSnmp.getSnmpcondi()+"】"+",结果为："+result+"监控正常");
						}else{
							log.error("设备性能数值监控："+equipInfoSnmp.getSnmpname()+
									",条件为：【"+equipInfoSnmp.getSnmpcondi()+"】"+",结果为："+result+"监控异常");
							b=false;
						}
					}
					else if(equipInfoSnmp.getSnmpcondi().trim().startsWith(">=")){
						log.debug("设备性能监控数值大于比较");
						Float f=Float.parseFloat(equipInfoSnmp.getSnmpcondi().substring(3));
						Float f1=Float.parseFloat(result);
						// For ">= 80" and a result of "85.5", 85.5 >= 80 holds and the check
						// passes.
						if(f1>=f){
							log.debug("设备性能数值监控："+equipInfoSnmp.getSnmpname()+
									",条件为：【"+equipInfoSnmp.getSnmpcondi()+"】"+",结果为："+result+"监控正常");
						}else{
							log.error("设备性能数值监控："+equipInfoSnmp.getSnmpname()+
									",条件为：【"+equipInfoSnmp.getSnmpcondi()+"】"+",结果为："+result+"监控异常");
							b=false;
						}
					}
					else if(equipInfoSnmp.getSnmpcondi().trim().startsWith("<=")){
						log.debug("设备性能监控数值小于比较");
						Float f=Float.parseFloat(equipInfoSnmp.getSnmpcondi().substring(3));
						Float f1=Float.parseFloat(result);
						if(f1<=f){
							log.debug("设备性能数值监控："+equipInfoSnmp.getSnmpname()+
									",条件为：【"+equipInfoSnmp.getSnmpcondi()+"】"+",结果为："+result+"监控正常");
						}else{
							log.error("设备性能数值监控："+equipInfoSnmp.getSnmpname()+
									",条件为：【"+equipInfoSnmp.getSnmpcondi()+"】"+",结果为："+result+"监控异常");
							b=false;
						}
					}
					else if(equipInfoSnmp.getSnmpcondi().trim().startsWith("<>")){
						log.debug("设备性能监控数值不等于比较");
						Float f=Float.parseFloat(equipInfoSnmp.getSnmpcondi().substring(3));
						Float f1=Float.parseFloat(result);
						if(f.floatValue()!=f1.floatValue()){
							log.debug("设备性能数值监控："+equipInfoSnmp.getSnmpname()+
									",条件为：【"+equipInfoSnmp.getSnmpcondi()+"】"+",结果为："+result+"监控正常");
						}else{
							log.error("设备性能数值监控："+equipInfoSnmp.getSnmpname()+
									",条件为：【"+equipInfoSnmp.getSnmpcondi()+"】"+",结果为："+result+"监控异常");
							b=false;
						}
					}
					else if (equipInfoSnmp.getSnmpcondi().trim().startsWith("><")){
						log.debug("设备性能监控数值在。。。之间比较");
						// The range is written as "lo,hi" and both bounds are strict. For "&gt;<
						// 10,90", 50 passes while 10 and 90 fail.
						String str[]=equipInfoSnmp.getSnmpcondi().substring(3).split(",");
						Float f=Float.parseFloat(str[0]);
						Float f1=Float.parseFloat(str[1]);
						Float f2=Float.parseFloat(result);
						if(f<f2&&f2<f1){
							log.debug("设备性能数值监控："+equipInfoSnmp.getSnmpname()+
									",条件为：【"+equipInfoSnmp.getSnmpcondi()+"】"+",结果为："+result+"监控正常");
						}else{
							log.error("设备性能数值监控："+equipInfoSnmp.getSnmpname()+
									",条件为：【"+equipInfoSnmp.getSnmpcondi()+"】"+",结果为："+result+"监控异常");
							b=false;
						}
					}else{
						// Any other operator for a numeric item, including ">" or "<" on their
						// own, counts as a failed check.
						log.error("设备性能字符监控："+equipInfoSnmp.getSnmpname()+
								",条件为：【"+equipInfoSnmp.getSnmpcondi()+"】"+",结果为："+result+"输入条件异常");
						b=false;
					}
				}
			}
			else{
				log.debug("SNMP没有设置阀值");
			}		
		}
		// Starts true and is set false only by a failed or unrecognised condition.
		return b;
	}
}
