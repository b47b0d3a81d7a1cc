/*
 * Timer whose stopTimer only calls cancel, after which schedule throws.
 */
package com.symelio.dtp.task.control;

import java.util.Timer;

/**
 * 任务的启动或停止计划定时器
 */
public class ScheduleTimer extends Timer {

	public void stopTimer() {
		cancel();
	}
}
