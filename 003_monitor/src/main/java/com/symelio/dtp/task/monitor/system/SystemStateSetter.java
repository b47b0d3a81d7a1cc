/*
 * Single call that triggers collection of monitoring values into the store.
 */
package com.symelio.dtp.task.monitor.system;

public interface SystemStateSetter {

	public void setState();
}
