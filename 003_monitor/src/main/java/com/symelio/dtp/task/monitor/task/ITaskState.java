/*
 * Contract for a registry of monitored tasks, each addressed by its task id, covering overall task
 * state, a latch value, per-database state, source and target addresses, the task bean and
 * per-process state. Every operation can raise TopMonitorException. State implements the matching
 * operations for a single task, and it is the element type returned by getAllTaskState.
 */
package com.symelio.dtp.task.monitor.task;

import com.symelio.dtp.exception.TopMonitorException;
import com.symelio.dtp.obj.TaskObjBean;

import java.util.Date;
import java.util.Hashtable;
import java.util.List;

public interface ITaskState {
	
	public abstract void setTaskState(String taskid,Integer state)throws TopMonitorException;
	
	public abstract void setTaskBuffer(String taskid,Integer buffer)throws TopMonitorException;

	/**
	 * In State, field "0" (TaskField.IN) selects the source side and "1" (TaskField.OUT) selects
	 * the target side.
	 */
	public abstract void setDbState(String taskid,String field, String dbname, Integer state) throws TopMonitorException;

	public abstract int getTaskState(String taskid)throws TopMonitorException ;

	/**
	 * State's version throws TopMonitorException when the database has no recorded state on that
	 * side.
	 */
	public abstract int getDbState(String taskid,String field, String dbname) throws TopMonitorException;

	public abstract void addTaskState(TaskObjBean taskObjBean)throws TopMonitorException;

	public abstract void removeTaskState(String taskid)throws TopMonitorException;

	/**
	 * The boxed port and SSL flag correspond to State.setSourceAddress(server, ip, int, boolean),
	 * which skips an address already present.
	 */
	public abstract void setSourceAddress(String taskid,String server, String ip,
			Integer port, Boolean isSSL)throws TopMonitorException;
	
	public abstract void setTargetAddress(String taskid,String server, String ip,
			Integer port, Boolean isSSL)throws TopMonitorException;

	public abstract List<IPAddress> getSourceAddress(String taskid)throws TopMonitorException;

	public abstract List<IPAddress> getTargetAddress(String taskid)throws TopMonitorException;
	
	public  abstract TaskObjBean getTaskObjBean(String taskid)throws TopMonitorException;
	
	public abstract void clearAddress(String taskid)throws TopMonitorException;
	
	public abstract List<TaskObjBean> getAllTaskObjBean() throws TopMonitorException;
	
	/**
	 * The list element is the whole per-task State, giving callers access to more than the integer
	 * state.
	 */
	public abstract List<State> getAllTaskState()throws TopMonitorException;
	
	/**
	 * 设置服务的状态
	 * @param taskid
	 * @param server
	 * @param processType
	 * @param state
	 * @throws TopMonitorException
	 */
	public abstract void setProcessState(String taskid,String server,String processType, Integer state)throws TopMonitorException;
	
	/**
	 * 设置一系列服务的状态
	 * @param taskid
	 * @param processState 
	 * @throws TopMonitorException
	 */
	public abstract void setProcessState(String taskid,Hashtable<String,Integer> processState)throws TopMonitorException;
	
	/**
	 * 获取服务组状态
	 * @param taskid
	 * @return
	 * @throws TopMonitorException
	 */
	public abstract Hashtable<String,Integer> getProcessState(String taskid)throws TopMonitorException;
	
	/**
	 * 获取服务状态
	 * @param taskid
	 * @param server
	 * @param processType
	 * @return
	 * @throws TopMonitorException
	 */
	public abstract Integer getProcessState(String taskid,String server,String processType)throws TopMonitorException;
	
	/**
	 * 获取报错的服务列表
	 * @param taskid
	 * @return
	 * @throws TopMonitorException
	 */
	public abstract List<String> getErrorProcess(String taskid)throws TopMonitorException;
	
	/**
	 * Records the time of the latest update for the task.
	 */
	public abstract void SetLastupdatetime(String taskid,Date lastUpdateTime)throws TopMonitorException;
}
