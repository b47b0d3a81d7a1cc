/*
 * Starts the ICMP, services and SNMP monitors for one device, each on its own thread, then ends.
 */
package com.symelio.tz.monitor;

import com.symelio.nms.obj.EquipInfoBean;

public class EquipMonitorThread extends Thread {
	/**
	 * Shared by all monitors; stopThread clears it, and loops that check it, such as
	 * ICMPMonitorImpl's, exit at their next check.
	 */
	public static volatile boolean sign = true;
	private EquipInfoBean equipInfoBean;
	public EquipMonitorThread(EquipInfoBean equipInfoBean){
		this.equipInfoBean = equipInfoBean;
	}
	
	public void run(){
		String equipId = equipInfoBean.getTbequipinfid();
		String ip = equipInfoBean.getFip();
		ICMPMonitorImpl icmpMonitorImpl = new ICMPMonitorImpl(equipId,equipInfoBean.getDevname(),ip,MonitorStaticConf.icmpTimer);
		icmpMonitorImpl.start();
		ServicesMonitorImpl servicesMonitorImpl = new ServicesMonitorImpl(equipId,equipInfoBean.getDevname(),ip,equipInfoBean.getEquipInfoServices());
		servicesMonitorImpl.start();
		SNMPMonitorImpl snmpMonitorImpl = new SNMPMonitorImpl(equipId,equipInfoBean.getDevname(),ip,equipInfoBean.getEquipInfoConns());
		snmpMonitorImpl.start();
	}

	public static void stopThread(){
		sign = false;
	}
}
