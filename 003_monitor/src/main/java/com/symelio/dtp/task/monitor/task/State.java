/*
 * Holds the monitoring record of one task: its overall state, a latch value, source and target
 * addresses, per-database states split by side, and per-process states keyed
 * "server||processType". Database and process updates feed each other. A database reported as
 * RERROR marks the matching TAS or UAS processes as EX, and each non-UNKNOWN process update
 * re-derives the overall task state from every process state. Most methods synchronize on the
 * instance, so these chained updates run under one lock; getters return the live collections, not
 * copies.
 */
package com.symelio.dtp.task.monitor.task;

import com.symelio.dtp.exception.TopMonitorException;
import com.symelio.dtp.obj.TaskObjBean;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * 负责记录任务状态与地址信息
 * 
 * 
 */
@SuppressWarnings("unchecked")
public class State {

	private static Log log = LogFactory.getLog(State.class);
	/**
	 * 任务ID编号
	 */
	private String taskid;
	/**
	 * 状态
	 */
	private int state;

	/** 锁存 */
	private int buffer = 0;
	/**
	 * 配置源地址IP信息
	 */
	private List<IPAddress> sourceAddress = new ArrayList<IPAddress>();

	/**
	 * 设置源地址IP信息
	 * @param sourceAddress
	 */

	public synchronized void setSourceAddress(List<IPAddress> sourceAddress) {
		// Replaces the list reference. Later adds through setSourceAddress(server, ip, port,
		// isSSL), and clearAddress, act on the list passed here.
		this.sourceAddress = sourceAddress;
	}


	public synchronized void setTargetAddress(List<IPAddress> targetAddress) {
		this.targetAddress = targetAddress;
	}

	/**
	 * 配置目标地址IP信息
	 */
	private List<IPAddress> targetAddress = new ArrayList<IPAddress>();
	/**
	 * 保存各服务进程的状态
	 */
	private Hashtable<String,Integer> processState=new Hashtable<String,Integer>();
	/**
	 * 存放任务所绑定的源资源的状态
	 */
	private Hashtable<String, Integer> sourceDbState = new Hashtable<String, Integer>();
	/**
	 * 存放任务所绑定的目标资源的状态
	 */
	private Hashtable<String, Integer> targetDbState = new Hashtable<String, Integer>();
	
	/**
	 * setDbState reads this bean's direction, so it must be set before any database state other
	 * than UNKNOWN is recorded.
	 */
	private TaskObjBean taskBean;
	

	/**
	 * 获取任务ID编号
	 * @return 任务ID编号
	 */
	public synchronized String getTaskid() {
		return taskid;
	}
	/**
	 * 设置任务ID编号
	 * @param taskid 任务ID编号
	 */
	public synchronized void setTaskid(String taskid) {
		this.taskid = taskid;
	}
	/**
	 * 获取任务状态 

	 */
	public synchronized int getState() {
		// Logs the whole process map on each read; setProcessState calls this as well.
		log.debug("获取任务线程状态:"+getProcessState());
		return state;
	}
	/**
	 * 设置任务状态
	 * @param state 任务状态
	 */
	public synchronized void setState(int state) {
		log.debug("设置资源任务状态为:"+TaskStateData.getDescription(state));
		this.state = state;
	}
	/**
	 * 获取源地址数据库状态
	 * @return
	 */
	public synchronized Hashtable<String, Integer> getSourceDbState() {
		return sourceDbState;
	}
	/**
	 * 设置源地址数据库状态
	 * @param sourceDbState
	 */
	public synchronized void setSourceDbState(Hashtable<String, Integer> sourceDbState) {
		this.sourceDbState = sourceDbState;
	}
	/**
	 * 获取目标地址数据库状态
	 * @return
	 */
	public synchronized Hashtable<String, Integer> getTargetDbState() {
		return targetDbState;
	}

	public void setTargetDbState(Hashtable<String, Integer> targetDbState) {
		this.targetDbState = targetDbState;
	}
	/**
	 * 设置数据库状态
	 * @param field 0源，1目标
	 * @param dbname 数据库名称
	 * @param state 数据库状态
	 */
	public synchronized void setDbState(String field, String dbname, int state) {
		log.debug("设置任务ID["+taskid+"]["+field+"]资源["+dbname+"]状态为:"+TaskStateData.getDescription(state));
		// Any field other than "0" or "1" records nothing, but the checks below still run against
		// the maps as they are.
		if ("0".equals(field)) {
			this.sourceDbState.put(dbname, Integer.valueOf(state));
		} else if ("1".equals(field)) {
			this.targetDbState.put(dbname, Integer.valueOf(state));
		}
		// An UNKNOWN report only records the value and never cascades into process states.
		if(state==TaskStateData.UNKNOWN) return;
		//获取当前任务的方向
		int direction=Integer.valueOf(taskBean.getDirection());
		// containsValue looks at every database on the side, not just dbname. If both sides hold
		// RERROR, only this source branch runs. For direction 1 source errors mark TAS DPC and
		// target errors mark UAS DSC; direction 2 swaps them; direction 3 marks both; any other
		// direction changes nothing.
		if(this.sourceDbState.containsValue(TaskStateData.RERROR)){
			switch(direction){
			case 1:
				setProcessState("TAS", "DPC", TaskStateData.EX);
				break;
			case 2:
				setProcessState("TAS", "DSC", TaskStateData.EX);
				break;
			case 3:
				setProcessState("TAS", "DPC", TaskStateData.EX);
				setProcessState("TAS", "DSC", TaskStateData.EX);
				break;
			}
		}
		else if(this.targetDbState.containsValue(TaskStateData.RERROR)){
			switch(direction){
			case 1:
				setProcessState("UAS", "DSC", TaskStateData.EX);
				break;
			case 2:
				setProcessState("UAS", "DPC", TaskStateData.EX);
				break;
			case 3:
				setProcessState("UAS", "DPC", TaskStateData.EX);
				setProcessState("UAS", "DSC", TaskStateData.EX);
				break;
			}
		}	
		
	}
	/**
	 * 获取数据库状态
	 * @param field
	 * @param dbname
	 * @return
	 * @throws TopMonitorException
	 */
	public synchronized int getDbState(String field, String dbname)throws TopMonitorException {
		Integer state = null;
		if ("0".equals(field)) {
			state = this.sourceDbState.get(dbname);
		} else if ("1".equals(field)) {
			state = this.targetDbState.get(dbname);
		}
		// A null here means either an unrecognised field or a database never reported on that
		// side.
		if (state == null) {
			throw new TopMonitorException("[B06010201]任务监控中监控["+taskid+"]没有监控资源[" + dbname + "], 无法获取资源状态", 1);
		}
		return state.intValue();

	}
	/**
	 * 获取任务的Bean对象
	 * @return
	 */
	public synchronized TaskObjBean getTaskBean() {
		return taskBean;
	}
	/**
	 * 设置任务Bean对象
	 * @param taskBean
	 */
	public synchronized void setTaskBean(TaskObjBean taskBean) {
		this.taskBean = taskBean;
	}
	/**
	 * 获取源服务器地址信息
	 * @return
	 */
	public synchronized List<IPAddress> getSourceAddress() {
		return sourceAddress;
	}
	/**
	 * 设置源服务器地址信息
	 */
	public synchronized void setSourceAddress(String server, String ip, int port, boolean isSSL) {
		IPAddress iAddress = new IPAddress(ip, port, server, isSSL);
		// Uses IPAddress.equals, so reporting the same endpoint again does not add a second entry.
		if(!sourceAddress.contains(iAddress)){
		sourceAddress.add(iAddress);
		}
	}
	/**
	 * 获取目标服务器地址
	 * @return
	 */
	public synchronized List<IPAddress> getTargetAddress() {
		return targetAddress;
	}
	/**
	 * 设置目标服务器地址
	 */
	public synchronized void setTargetAddress(String server, String ip, int port, boolean isSSL) {
		IPAddress iAddress = new IPAddress(ip, port, server, isSSL);
		if(!targetAddress.contains(iAddress)){
			targetAddress.add(iAddress);
		}
	}
	/**
	 * Empties the lists in place, so lists obtained from the getters or passed to the list setters
	 * are emptied too.
	 */
	public synchronized void clearAddress(){
		this.sourceAddress.clear();
		this.targetAddress.clear();
	}
	/**
	 * 设置服务进程的状态
	 * @param server
	 * @param processType
	 * @param state
	 */
	public synchronized void setProcessState(String server,String processType,Integer state){
		log.debug("设置任务ID["+taskid+"]["+server+"]进程["+processType+"]状态为:"+TaskStateData.getDescription(state.intValue()));
		// UNKNOWN always overwrites and returns before the task state is re-derived.
		if(state.intValue()==TaskStateData.UNKNOWN){
			processState.put(server+"||"+processType, state);
			return;
		}
		// Read before the write, so the rule below can keep a stopped process stopped.
		Integer pState=processState.get(server+"||"+processType);//获得上一个进程的状态值
		int oState=getState();
		// While the task is STARTING, every report overwrites. Otherwise a process already at
		// EXCEPTIONSTOP, NORMALSTOP or HANDSTOP keeps that value and later reports for it are
		// dropped.
		if(pState == null||oState==TaskStateData.STARTING){
			//如果上次状态为NULL直接添加
			processState.put(server+"||"+processType, state);
		}else{
			//进程已有状态时，处于以下状态则不修改
			switch(pState){
			case TaskStateData.EXCEPTIONSTOP:
			case TaskStateData.NORMALSTOP:
			case TaskStateData.HANDSTOP:
				break;
			default:
				processState.put(server+"||"+processType, state);
			}
		}
		Hashtable<String,Integer> process=getProcessState();
		List<String> result =new ArrayList<String>();
		Set<Map.Entry<String, Integer>> sets = process.entrySet();
		// oState is the task state from before this update, and it selects the rule. Stopped tasks
		// are left alone. A STARTING task moves to RUN only once no process is stopped, RESUME,
		// UNKNOWN or NEW. A STOPING task moves to HANDSTOP only once every process is stopped.
		switch (oState) {
		case TaskStateData.EXCEPTIONSTOP:
		case TaskStateData.NORMALSTOP:
		case TaskStateData.HANDSTOP:
			//此三种状态不做处理
			break;
		case TaskStateData.STARTING:
			for (Iterator<Map.Entry<String, Integer>> it = sets.iterator(); it.hasNext();) {
			Map.Entry<String, Integer> entry = it.next();
			int r= entry.getValue().intValue();
			switch(r){
			case TaskStateData.EXCEPTIONSTOP:
			case TaskStateData.NORMALSTOP:
			case TaskStateData.HANDSTOP:
			case TaskStateData.RESUME:
			case TaskStateData.UNKNOWN:
			case TaskStateData.NEW:
				result.add(entry.getKey());
				break;
			}
			}
			if(result.size()==0){
				setState(TaskStateData.RUN);
			}
			break;
		case TaskStateData.STOPING:
			for (Iterator<Map.Entry<String, Integer>> it = sets.iterator(); it.hasNext();) {
			Map.Entry<String, Integer> entry = it.next();
			int r= entry.getValue().intValue();
			switch(r){
			case TaskStateData.EXCEPTIONSTOP:
			case TaskStateData.NORMALSTOP:
			case TaskStateData.HANDSTOP:
				break;
			default:
				result.add(entry.getKey());
				break;
			}
			
			}
			if(result.size()==0){
				setState(TaskStateData.HANDSTOP);
				//清除源与目标的所有地址信息
				clearAddress();
			}
			break;
		// Any other task state is recomputed on each update. For example, a RUN task with
		// {"TAS||DPC": RUN, "UAS||DSC": EX} becomes EX, and it returns to RUN once no process is
		// RERROR, EX, RESUME or UNKNOWN.
		default:
			//其他情况
			for (Iterator<Map.Entry<String, Integer>> it = sets.iterator(); it.hasNext();) {
			Map.Entry<String, Integer> entry = it.next();
			int r= entry.getValue().intValue();
			System.out.println(TaskStateData.getDescription(r));
			switch(r){
			case TaskStateData.RERROR:
			case TaskStateData.EX:
			case TaskStateData.RESUME:
			case TaskStateData.UNKNOWN:
				result.add(entry.getKey());
				break;
			}
			}
			if(result.size()!=0){
				setState(TaskStateData.EX);				
			}else{
				setState(TaskStateData.RUN);
			}
		}
		
		
		
	}
	/**
	 * 设置进程状态
	 * @param processState	
	 */
	
	public synchronized void setProcessState(Hashtable<String, Integer> processState) {
		// Replaces the map reference, which drops every per-process state held before.
		this.processState = processState;
		
	}
	/**
	 * 获取服务进程状态组
	 * @return
	 */
	
	public synchronized Hashtable<String, Integer> getProcessState() {
		return processState;
	}
	/**
	 * 获取服务进程状态
	 * @param server
	 * @param processType
	 * @return
	 */
	public synchronized Integer getProcessState(String server,String processType) {
		// Uses the same "server||processType" key as the setter, so both parts must match exactly
		// as they were reported.
		return processState.get(server+"||"+processType);
	}
	public int getBuffer() {
		return buffer;
	}
	public void setBuffer(int buffer) {
		this.buffer = buffer;
	}
	
}
