/*
 * Sends SNMPv2c PDUs with community "public" over one UDP session opened in the constructor.
 * setTarget must run before sendMsg, since the target starts without an address; the last address
 * is also kept statically and embedded by createPDU.
 */
package com.melvolix.snmptest;

import java.io.IOException;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.TransportMapping;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class SnmpSend {
	
	private  Snmp snmp = null;
	private  Address targetAddress = null;
    private   CommunityTarget target = new CommunityTarget();
    private  TransportMapping transport = null;
    private static String ip="";
	public SnmpSend() {
		target.setCommunity(new OctetString("public"));
		target.setAddress(targetAddress);
		target.setVersion(SnmpConstants.version2c);
		try {
			transport = new DefaultUdpTransportMapping();
			snmp = new Snmp(transport);
			// If opening the transport fails, the trace is only printed and snmp stays null.
			snmp.listen();
		} 
		catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 设置Trap目标
	 * @param ip
	 */
	public  void setTarget(String ip) {
		SnmpSend.ip=ip;
		System.out.println(ip+"111111111111111111111111111");
		targetAddress = GenericAddress.parse("udp:" + ip + "/162");
		System.out.println(targetAddress);
	
		target.setCommunity(new OctetString("public"));
		target.setAddress(targetAddress);
		target.setVersion(SnmpConstants.version2c);
	}

	/**
	 * Send PDU
	 */
	public  void sendMsg(PDU p) {
		System.out.println("pdu===>"+p.getVariableBindings()+"-"+p);
		try {
			System.out.println("发送消息");
			snmp.send(p, target);
			System.out.println(p);
			System.out.println(target);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		
	}

	/**
	 * generate PDU
	 * 
	 * @return PDU
	 */
	public static PDU createPDU() {
		
		
		PDU p = new PDU();
		p.add(new VariableBinding(new OID("1.1.0"), new OctetString(ip+" = demouser")));
		return p;
	}

	public static void main(String[] args) {
		SnmpSend send = new SnmpSend();
		send.setTarget("192.168.100.184");
		PDU p = createPDU();
		send.sendMsg(p);

	}

}
