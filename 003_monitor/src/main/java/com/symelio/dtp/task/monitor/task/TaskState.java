/*
 * Keeps an in-memory registry of monitored tasks, keyed by task id, where each id maps to a State
 * record holding the task status, per-database states, source and target addresses, per-process
 * states and the task bean itself. addTaskState must register a task before anything else is done
 * with its id. Every other accessor goes through getTaskStateData, which throws
 * TopMonitorException for an unregistered id. All callers share one instance from getInstance and
 * one static map. removeTaskState also stops and drops the task's start and stop timers kept in
 * TaskStaticConf.
 */
package com.symelio.dtp.task.monitor.task;

import com.symelio.dtp.exception.TopMonitorException;
import com.symelio.dtp.obj.SourceObjBean;
import com.symelio.dtp.obj.TargetObjBean;
import com.symelio.dtp.obj.TaskObjBean;
import com.symelio.dtp.task.control.ScheduleTimer;
import com.symelio.dtp.task.control.TaskStaticConf;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 监控中当前任务状态类
 */
public class TaskState implements Serializable, ITaskState {
	private static Log log = LogFactory.getLog(TaskState.class);
	private static final long serialVersionUID = 1L;
	/**
	 * Created lazily by getInstance; the constructor is private, so this is the only instance.
	 */
	private static TaskState taskState = null;
	/**
	 * Static and shared by every caller; as a Hashtable it rejects null keys and values, so a null
	 * task id throws NullPointerException on put or get.
	 */
	private static Hashtable<String, State> taskStates = new Hashtable<String, State>();

	private TaskState() {

	}

	/**
	 * Synchronized on the class, so concurrent first calls still create a single instance.
	 */
	public static synchronized TaskState getInstance() {
		if (null == taskState) {
			taskState = new TaskState();
		}
		return taskState;
	}

	public synchronized void setTaskState(String taskid, Integer state)
			throws TopMonitorException {
		// The value is stored as given, with no check that it is one of the TaskStateData codes.
		getTaskStateData(taskid).setState(state);
	}

	public synchronized void addTaskState(TaskObjBean taskBean)
			throws TopMonitorException {

		String taskid = taskBean.getTaskid();
		State state = new State();
		state.setTaskid(taskid);
		List<SourceObjBean> source = taskBean.getSconf();
		// Every source and target database starts as UNKNOWN (22), keyed by its resource field and
		// dbname.
		for (SourceObjBean sourceObjBean : source) {
			state.setDbState(sourceObjBean.getResourceBean().getField(),
					sourceObjBean.getResourceBean().getDbname(),
					TaskStateData.UNKNOWN);
		}
		List<TargetObjBean> target = taskBean.getTconf();
		for (TargetObjBean objBean : target) {
			state.setDbState(objBean.getResourceBean().getField(), objBean
					.getResourceBean().getDbname(), TaskStateData.UNKNOWN);
		}

		int stateInt = taskBean.getStatus();
		// Only stopped or new statuses are kept; any other, e.g. RUN (1) or NORMALPAUSE (4), is
		// recorded as NORMALSTOP (2), so a newly registered task never starts out as running.
		switch (stateInt) {
		case TaskStateData.EXCEPTIONSTOP:
		case TaskStateData.HANDSTOP:
		case TaskStateData.NEW:
		case TaskStateData.NORMALSTOP:
			state.setState(stateInt);
			break;
		default:
			state.setState(TaskStateData.NORMALSTOP);
		}

		state.setTaskBean(taskBean);
		// Replaces any existing entry for the same id, which discards its earlier addresses and
		// process states.
		taskStates.put(taskid, state);

		// Must run after the put, because setProcessState looks the task up in taskStates; if the
		// direction is invalid the exception is thrown while the entry stays registered.
		initProcessState(taskBean);
	}

	public synchronized int getDbState(String taskid, String field, String dbname)
			throws TopMonitorException {
		return getTaskStateData(taskid).getDbState(field, dbname);
	}

	public synchronized int getTaskState(String taskid)
			throws TopMonitorException {
		State state = getTaskStateData(taskid);
		return state.getState();
	}

	public synchronized void setDbState(String taskid, String field,
			String sourceid, Integer state) throws TopMonitorException {
		State taskstate = getTaskStateData(taskid);
		taskstate.setDbState(field, sourceid, state);
	}

	/**
	 * Single lookup point for every per-task method; a missing id raises error code B06010102
	 * instead of returning null.
	 */
	private synchronized State getTaskStateData(String taskid)
			throws TopMonitorException {
		State state = taskStates.get(taskid);
		if (null == state) {
			throw new TopMonitorException("[B06010102]任务监控中没有监控["+taskid+"],无法设置任务状态",1);
		}
		return state;
	}

	public synchronized List<IPAddress> getSourceAddress(String taskid)
			throws TopMonitorException {

		return getTaskStateData(taskid).getSourceAddress();
	}

	public synchronized void clearAddress(String taskid)
			throws TopMonitorException {

		getTaskStateData(taskid).clearAddress();

	}

	public synchronized List<IPAddress> getTargetAddress(String taskid)
			throws TopMonitorException {

		return getTaskStateData(taskid).getTargetAddress();
	}

	public synchronized void setSourceAddress(String taskid, String server,
			String ip, Integer port, Boolean isSSL) throws TopMonitorException {

		// Unboxing means a null port or isSSL throws NullPointerException before the address is
		// stored.
		getTaskStateData(taskid).setSourceAddress(server, ip, port.intValue(),
				isSSL.booleanValue());
	}

	public synchronized void setTargetAddress(String taskid, String server,
			String ip, Integer port, Boolean isSSL) throws TopMonitorException {
		getTaskStateData(taskid).setTargetAddress(server, ip, port.intValue(),
				isSSL.booleanValue());
	}

	public synchronized TaskObjBean getTaskObjBean(String taskid)
			throws TopMonitorException {

		return getTaskStateData(taskid).getTaskBean();
	}

	/**
	 * 删除任务时调用该方法，以释放资源
	 * 
	 * @param taskid
	 * @throws TopMonitorException
	 */
	public synchronized void removeTaskState(String taskid)
			throws TopMonitorException {
		
		// Timers are stopped before being removed from the shared maps so that they cannot fire
		// for a task that no longer exists.
		ScheduleTimer scheduleTimer = TaskStaticConf.startTimer.get(taskid);
		if(scheduleTimer!=null){
			scheduleTimer.stopTimer();
			TaskStaticConf.startTimer.remove(taskid);
			scheduleTimer = null;
		}
		scheduleTimer = TaskStaticConf.stopTimer.get(taskid);
		if(scheduleTimer!=null){
			scheduleTimer.stopTimer();
			TaskStaticConf.stopTimer.remove(taskid);
			scheduleTimer = null;
		}
			
		// Unlike the other per-task methods, removing an unknown id does not throw; the Hashtable
		// remove simply returns null.
		taskStates.remove(taskid);
	}

	public synchronized List<TaskObjBean> getAllTaskObjBean()
			throws TopMonitorException {

		List<TaskObjBean> taskObjectList = new ArrayList<TaskObjBean>();
		List<State> stateList = getAllTaskState();
		for (State state : stateList) {
			// Copies the monitored status into the stored bean itself, so each returned bean
			// reports the live state instead of the status it was registered with.
			state.getTaskBean().setStatus(state.getState());
			taskObjectList.add(state.getTaskBean());
		}
		return taskObjectList;
	}

	public synchronized List<State> getAllTaskState()
			throws TopMonitorException {
		List<State> stateList = new ArrayList<State>();
		// Builds a new list, so callers can change it without touching the map; the order follows
		// Hashtable iteration and is not defined.
		Set<Map.Entry<String, State>> sets = taskStates.entrySet();
		for (Map.Entry<String, State> entry : sets) {
			stateList.add(entry.getValue());
		}
		return stateList;
	}

	public synchronized List<String> getErrorProcess(String taskid)
			throws TopMonitorException {
		Hashtable<String, Integer> process = getProcessState(taskid);
		List<String> result = new ArrayList<String>();
		Set<Map.Entry<String, Integer>> sets = process.entrySet();
		for (Map.Entry<String, Integer> entry : sets) {
			// A process still at UNKNOWN (22), e.g. one set by initProcessState that has never
			// reported since, counts as an error.
			if (TaskStateData.UNKNOWN == entry.getValue().intValue()) {
				result.add(entry.getKey());
			}
		}
		return result;
	}

	public synchronized Hashtable<String, Integer> getProcessState(String taskid)
			throws TopMonitorException {
		return getTaskStateData(taskid).getProcessState();
	}

	public Integer getProcessState(String taskid, String server,
			String processType) throws TopMonitorException {
		return getTaskStateData(taskid).getProcessState(server, processType);
	}

	public synchronized void setProcessState(String taskid, String server,
			String processType, Integer state) throws TopMonitorException {
		log.debug("设置任务["+taskid
				+"]的进程状态:["+server+"||"+processType+"]为"+state);
		getTaskStateData(taskid)
				.setProcessState(server, processType, state);
	}

	public synchronized void setProcessState(String taskid,
			Hashtable<String, Integer> processState)
			throws TopMonitorException {

		getTaskStateData(taskid).setProcessState(processState);
	}

	private synchronized void initProcessState(TaskObjBean taskObjBean)
			throws TopMonitorException {
		String taskid = taskObjBean.getTaskid();

		// The direction string is parsed as an integer, so a non-numeric value throws
		// NumberFormatException; 1 and 2 register DPC and DSC on opposite servers, and 3 registers
		// both process types on both servers.
		int direction = Integer.valueOf(taskObjBean.getDirection());
		switch (direction) {
		case 1: {
			setProcessState(taskid, "TAS", "DPC", TaskStateData.UNKNOWN);
			setProcessState(taskid, "UAS", "DSC", TaskStateData.UNKNOWN);
			break;
		}
		case 2: {
			setProcessState(taskid, "UAS", "DPC", TaskStateData.UNKNOWN);
			setProcessState(taskid, "TAS", "DSC", TaskStateData.UNKNOWN);
			break;
		}
		case 3: {
			setProcessState(taskid, "TAS", "DPC", TaskStateData.UNKNOWN);
			setProcessState(taskid, "TAS", "DSC", TaskStateData.UNKNOWN);

			setProcessState(taskid, "UAS", "DPC", TaskStateData.UNKNOWN);
			setProcessState(taskid, "UAS", "DSC", TaskStateData.UNKNOWN);
			break;
		}
		default:
			throw new TopMonitorException("启动任务["
					+ taskObjBean.getTaskid() + "]失败", 1);
		}

	}

	public void setTaskBuffer(String taskid, Integer buffer)
			throws TopMonitorException {
		getTaskStateData(taskid).setBuffer(buffer);
	}

	public void SetLastupdatetime(String taskid, Date datetime)
			throws TopMonitorException {
		// Writes into the bean held in the registry, which is the same object returned by
		// getTaskObjBean and getAllTaskObjBean.
		this.getTaskObjBean(taskid).setLastupdatetime(datetime);
	}
}
