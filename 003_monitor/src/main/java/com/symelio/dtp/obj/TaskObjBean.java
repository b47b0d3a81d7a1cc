/*
 * Serializable task record with its source and target resource lists, status, direction, group and
 * last update time.
 */
package com.symelio.dtp.obj;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 任务：源与目标资源，状态，方向(1、2、3)，分组
 */
public class TaskObjBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String taskid;
	private List<SourceObjBean> sconf;
	private List<TargetObjBean> tconf;
	/**
	 * Holds TaskStateData codes; TaskStateProxy writes the task's derived state back here, so a
	 * registered bean shows RUN once the task runs.
	 */
	private int status;
	/**
	 * Kept as text such as "1"; addTaskState rejects "4".
	 */
	private String direction;
	private String taskgroupid;
	/**
	 * Set through the state proxy's SetLastupdatetime on the registered object itself.
	 */
	private Date lastupdatetime;

	public String getTaskid() {
		return taskid;
	}

	public void setTaskid(String taskid) {
		this.taskid = taskid;
	}

	public List<SourceObjBean> getSconf() {
		return sconf;
	}

	public void setSconf(List<SourceObjBean> sconf) {
		this.sconf = sconf;
	}

	public List<TargetObjBean> getTconf() {
		return tconf;
	}

	public void setTconf(List<TargetObjBean> tconf) {
		this.tconf = tconf;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public String getTaskgroupid() {
		return taskgroupid;
	}

	public void setTaskgroupid(String taskgroupid) {
		this.taskgroupid = taskgroupid;
	}

	public Date getLastupdatetime() {
		return lastupdatetime;
	}

	public void setLastupdatetime(Date lastupdatetime) {
		this.lastupdatetime = lastupdatetime;
	}
}
