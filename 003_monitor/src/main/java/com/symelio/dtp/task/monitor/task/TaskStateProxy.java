/*
 * Implements ITaskState by passing each call, with its arguments unchanged, to the TaskState
 * singleton, so callers can depend on the interface and not on the singleton. The proxy holds no
 * fields, so every proxy instance reads and writes the same shared registry. Results and
 * TopMonitorException propagate unchanged, and locking comes from the synchronized methods of
 * TaskState. As in TaskState, addTaskState must be called for a task id before any other method
 * that takes that id.
 */
package com.symelio.dtp.task.monitor.task;

import com.symelio.dtp.exception.TopMonitorException;
import com.symelio.dtp.obj.TaskObjBean;

import java.util.Date;
import java.util.Hashtable;
import java.util.List;

public class TaskStateProxy implements ITaskState {

	public void addTaskState(TaskObjBean taskBean) throws TopMonitorException {
		// Registers the task, marks its databases and processes UNKNOWN, and can throw if the task
		// direction is not 1, 2 or 3.
		TaskState.getInstance().addTaskState(taskBean);
	}

	public int getDbState(String taskid, String field, String dbname)
			throws TopMonitorException {
		return TaskState.getInstance().getDbState(taskid, field, dbname);
	}

   public List<IPAddress> getSourceAddress(String taskid)
			throws TopMonitorException {
		return TaskState.getInstance().getSourceAddress(taskid);
	}

	public List<IPAddress> getTargetAddress(String taskid)
			throws TopMonitorException {
		return TaskState.getInstance().getTargetAddress(taskid);
	}
	
	public TaskObjBean getTaskObjBean(String taskid) throws TopMonitorException {
		return TaskState.getInstance().getTaskObjBean(taskid);
	}

	public int getTaskState(String taskid) throws TopMonitorException {
		return TaskState.getInstance().getTaskState(taskid);
	}

	public void setDbState(String taskid, String field, String dbname,
			Integer state) throws TopMonitorException {
		TaskState.getInstance().setDbState(taskid, field, dbname, state);
	}

	
	public void setSourceAddress(String taskid, String server, String ip,
			Integer port, Boolean isSSL) throws TopMonitorException {
		TaskState.getInstance().setSourceAddress(taskid, server, ip, port, isSSL);
	}

	public void setTargetAddress(String taskid, String server, String ip,
			Integer port, Boolean isSSL) throws TopMonitorException {
		TaskState.getInstance().setTargetAddress(taskid, server, ip, port, isSSL);
	}
	public void setTaskState(String taskid, Integer state) throws TopMonitorException{
		TaskState.getInstance().setTaskState(taskid, state);
	}

	public void removeTaskState(String taskid) throws TopMonitorException {
		// Also stops the task's start and stop timers; an unknown id is ignored and does not
		// throw.
		TaskState.getInstance().removeTaskState(taskid);		
	}	
	public void clearAddress(String taskid) throws TopMonitorException{
		TaskState.getInstance().clearAddress(taskid);
	}	
	/**
	 * Each returned bean has its status overwritten with the monitored state before it is
	 * returned.
	 */
	public List<TaskObjBean> getAllTaskObjBean() throws TopMonitorException {
		return TaskState.getInstance().getAllTaskObjBean();
	}	
	public List<State> getAllTaskState() throws TopMonitorException{
		return TaskState.getInstance().getAllTaskState();
	}	
	/**
	 * Returns the keys of the processes whose state is still UNKNOWN.
	 */
	public List<String> getErrorProcess(String taskid) throws TopMonitorException{
		return TaskState.getInstance().getErrorProcess(taskid);
	}
	public Hashtable<String, Integer> getProcessState(String taskid) throws TopMonitorException{
		return TaskState.getInstance().getProcessState(taskid);
	}
	/**
	 * Unlike most TaskState methods, the target of this call is not synchronized.
	 */
	public Integer getProcessState(String taskid,String server,String processType) throws TopMonitorException{
		return TaskState.getInstance().getProcessState(taskid, server, processType);
	}

	public void setProcessState(String taskid, String server,
			String processType, Integer state) throws TopMonitorException {
		TaskState.getInstance().setProcessState(taskid, server, processType, state);
	}

	/**
	 * Hands the whole process table to the task's State in one call, which can replace the entries
	 * set one by one.
	 */
	public void setProcessState(String taskid,
			Hashtable<String, Integer> processState ) throws TopMonitorException{
		TaskState.getInstance().setProcessState(taskid, processState);
	}

	public void setTaskBuffer(String taskid, Integer buffer) throws TopMonitorException {
		TaskState.getInstance().setTaskBuffer(taskid, buffer);		
	}

	/**
	 * The time is written onto the registered task bean, so it shows up later in getAllTaskObjBean
	 * results.
	 */
	public void SetLastupdatetime(String taskid, Date datetime) throws TopMonitorException {
		TaskState.getInstance().SetLastupdatetime(taskid, datetime);
	}
}
