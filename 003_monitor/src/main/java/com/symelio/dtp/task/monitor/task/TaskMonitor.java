/*
 * Moves a task to another group by setting the group id on the task bean that the TaskState
 * instance holds for that task id.
 */
package com.symelio.dtp.task.monitor.task;

import com.symelio.dtp.exception.TopException;

/**
 * 负责修改任务所属的分组
 * 
 * 
 */

public class TaskMonitor {

	public static void changeTaskGourp(String taskid, String groupid) throws TopException {
		TaskState.getInstance().getTaskObjBean(taskid).setTaskgroupid(groupid);
	}
}
