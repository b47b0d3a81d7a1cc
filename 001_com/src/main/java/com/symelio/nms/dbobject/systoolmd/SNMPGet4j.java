/*
 * Performs SNMP GET requests through SNMP4J over UDP: version 2c with a community string, or
 * version 3 with a USM user at authPriv level. Both methods target "udp:host/port" with 2 retries
 * and a 300 ms timeout, open a UDP transport and send one GET PDU holding every requested OID.
 * They return the value text of each returned binding, in order. The transport is closed in
 * finally. An IOException returns null, and a missing response gives an empty list.
 */
package com.symelio.nms.dbobject.systoolmd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Snmp;
import org.snmp4j.TransportMapping;
import org.snmp4j.UserTarget;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.PrivAES128;
import org.snmp4j.security.PrivAES192;
import org.snmp4j.security.PrivAES256;
import org.snmp4j.security.PrivDES;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class SNMPGet4j {
	
	
	public static void main(String args[]){
		//需获取的OID可以为多个，只需写在数组中
		String oid[] = new String[1];
		oid[0]="1.3.6.1.4.1.2021.4.6.0";
		
		////获取OID信息
		List str=SNMPGet4j.getSnmpV2("192.168.7.212", "public", "161", oid);
		System.out.println(str);
	}
		
	/**
	 * pub is the community string. Retries, timeout and version are fixed here rather than taken
	 * from arguments.
	 */
	public static List getSnmpV2(String host,String pub,String port,String[] oid){
		TransportMapping transport = null;
		try{
			CommunityTarget myTarget = new CommunityTarget();
			// GenericAddress.parse expects the "udp:host/port" form, so host h with port "161"
			// gives "udp:h/161".
			Address deviceAdd = GenericAddress.parse("udp:"+host+"/"+ port);
			myTarget.setAddress(deviceAdd);
			myTarget.setCommunity(new OctetString(pub));
			myTarget.setRetries(2);
			// The timeout is in milliseconds, so with 2 retries the request gets up to three
			// attempts of 300 ms each.
			myTarget.setTimeout(300);
			myTarget.setVersion(SnmpConstants.version2c);
			
	      
	       
			// 创建连接对象
			 transport = new DefaultUdpTransportMapping();
	
			Snmp protocol = new Snmp(transport);
			// 启动连接，开始监听
			transport.listen();
	
			// 创建请求变量
			PDU request = new PDU();
			//可以同时获取多个OID的信息
			for(int i=0;i<oid.length;i++)
			{
				request.add(new VariableBinding(new OID(oid[i])));
			}
			request.setType(PDU.GET);
	
			// 根据PDU 发送请求
			ResponseEvent responseEvent = protocol.send(request, myTarget);
	
			// 获得应答对象
			PDU response =  responseEvent.getResponse();
			//返回应答对象String
			List list = new ArrayList();
			if(response!=null)
				for(int i=0;i<response.size();i++)
				{
					// VariableBinding text has the form "oid = value". The part after the first '='
					// is kept, trimmed.
					String str = response.get(i).toString();
					//转化的字符串可能包含 = ，包含则取 = 后的部分
					if(str.split("=").length>=2) {
						// Splitting with limit 2 keeps any '=' inside the value, so "x = a=b"
						// yields "a=b".
						str = str.split("=", 2)[1].trim();
						list.add(str);
					}else{
						//说明不含=
						str = str.trim();
						list.add(str);
					}
				}
			return list;
		}catch(IOException e){
			e.printStackTrace();
			System.out.println(e.getMessage());
		}finally{
			if(transport!=null){
				try {
					transport.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
	    }
		// Reached only after an IOException, since the try block returns otherwise.
		return null;
	}

	/**
	 * 将版本三的用户添加到snmp中
	 * @param snmp snmp
	 * @param _securityName _securityName
	 * @param authProtocol authProtocol
	 * @param _authPassphrase _authPassphrase
	 * @param privProtocol privProtocol
	 * @param _privPassphrase _privPassphrase
	 */
	private void addUsmUser(Snmp snmp,String _securityName,String authProtocol,String _authPassphrase,String privProtocol,String _privPassphrase) {  
		OID _authProtocol=null;
		OID _privProtocol=null;
		// Name comparisons are case-sensitive, and an unmatched auth or priv name leaves that
		// protocol OID null.
		if(authProtocol.equals("MD5"))
		{
			_authProtocol=AuthMD5.ID;
		}
		else if(authProtocol.equals("SHA"))
		{
			_authProtocol=AuthSHA.ID;
		}
		if(privProtocol.equals("DES"))
		{
			_privProtocol=PrivDES.ID;
		}
		else if(privProtocol.equals("AES128")||privProtocol.equals("AES"))
		{
			_privProtocol=PrivAES128.ID;
		}
		else if(privProtocol.equals("AES192"))
		{
			_privProtocol=PrivAES192.ID;
		}
		else if(privProtocol.equals("AES256"))
		{
			_privProtocol=PrivAES256.ID;
		}
		// 定义用户
		snmp.getUSM().addUser(
				new OctetString(_securityName), 
				new UsmUser(
						new OctetString(_securityName), 
						_authProtocol, 
						new OctetString(_authPassphrase), 
						_privProtocol, 
						new OctetString(_privPassphrase))); 
	}
	/**
	 * 获取V3的OID节点
	 * 
	 * @param host--
	 *            被获取端的IP地址
	 * @param pub--
	 *            团体名
	 * @param port--
	 *            端口号 例如161
	 * @param oid--
	 *            OID集合，每个OID都是点分串
	 * @return List 返回值字符串列表
	 */
	public static List getSnmpV3(String host,String pub,String port,String[] oid,String authProtocol,String username,String password,String privProtocol,String _privPassphrase) {
		TransportMapping transport=null;
		// 创建连接对象
		try {
			 transport = new DefaultUdpTransportMapping();
			Snmp snmpV3 = new Snmp(transport);
			
			//UserTarget用户对象
			UserTarget targetV3 = new UserTarget();
			//GenericAddress网络对象用户的目标IP地址与端口
			Address deviceAdd = GenericAddress.parse("udp:"+host+"/"+ port);
			targetV3.setAddress(deviceAdd);
			targetV3.setRetries(2); 
			targetV3.setVersion(SnmpConstants.version3);
			targetV3.setTimeout(300);
			//3个安全级别：noAuthNoPriv，AuthNoPriv，AuthPriv
			targetV3.setSecurityLevel(SecurityLevel.AUTH_PRIV); //使用安全等级中3的AuthPriv类型
			targetV3.setSecurityName(new OctetString(username));
	
			//设置用户以及相关安全信息
			USM usm = new USM(SecurityProtocols.getInstance(), new OctetString(MPv3.createLocalEngineID()), 0);   
			SecurityModels.getInstance().addSecurityModel(usm); 
			SNMPGet4j  snmpGet4j=new SNMPGet4j();
			snmpGet4j.addUsmUser(snmpV3, username, authProtocol, password, privProtocol, _privPassphrase);
		        
			transport.listen();
	
			// 创建PDU对象
			ScopedPDU scopedpdu = new ScopedPDU();
			//可以同时添加多个OID
			for(int i=0;i<oid.length;i++)
			{
				scopedpdu.add(new VariableBinding(new OID(oid[i])));
			}
			//指定PDU类型
			scopedpdu.setType(PDU.GET);	
			// An empty context name addresses the agent's default context.
			scopedpdu.setContextName(new OctetString());
			//发送请求
			ResponseEvent responseevent = snmpV3.get(scopedpdu,targetV3);
			// 获得应答对象
			PDU response =  responseevent.getResponse();
			//返回值类型字符串列表
			List list = new ArrayList();
			if(response!=null)
				for(int i=0;i<response.size();i++)
				{
					String str = response.get(i).toString();
					if(str.split("=").length>=2) {
						str = str.split("=", 2)[1].trim();
						list.add(str);
					}else{
						str = str.trim();
						list.add(str);
					}
				}
			return list;    
		} catch (IOException ex) {
			ex.printStackTrace();
		}finally{
			if(transport!=null){
				try {
					transport.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

}
