/*
 * A thread that asks one FieldStateGetter for its field name and value, then stores them as a
 * single in-state entry in the SystemState singleton.
 */
package com.symelio.dtp.task.monitor.system;

import com.symelio.dtp.task.monitor.system.field.FieldStateGetter;

class GetState extends Thread {

	private FieldStateGetter getFieldState;
	
	public GetState(FieldStateGetter getFieldState) {
		this.getFieldState=getFieldState;
	}

	@Override
	public void run() {
		SystemState.getInstance().setInState(getFieldState.getFiled(), getFieldState.getState());
		
	}

	
	
}
