/*
 * Holds one gateway log entry of eleven text fields and a Date. The twelve-argument constructor
 * and every String setter pass their value through getString, so blank text is stored as "N/A"
 * while null stays null. The no-argument constructor leaves every field null. toString writes the
 * fields in a fixed order, each followed by the separator returned by
 * ResourceInitialization.getLine().
 */
package com.symelio.nms.obj;

import com.symelio.log.conf.ResourceInitialization;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GWLogBean implements Serializable {

	private static final long serialVersionUID = -1092467341919350795L;
	private String ip;
	private String logtype;
	private String level;
	private Date date;
	private String ipaddress;
	private String source;
	private String type;
	private String user;
	private String object;
	private String event;
	private String result;
	private String cause;
	
	public GWLogBean(){
		
	}
	
	/**
	 * The date is stored as given. Only the String arguments go through getString.
	 */
	public GWLogBean(String ip, String logtype, String level, Date date,
			String ipaddress, String source, String type, String user,
			String object, String event, String result, String cause) {
		this.ip = getString(ip);
		this.logtype = getString(logtype);
		this.level = getString(level);
		this.date = date;
		this.ipaddress = getString(ipaddress);
		this.source = getString(source);
		this.type = getString(type);
		this.user = getString(user);
		this.object = getString(object);
		this.event = getString(event);
		this.result = getString(result);
		this.cause = getString(cause);
	}

	
	@Override
	public String toString() {
		// A new SimpleDateFormat is created on each call. That class is not thread-safe, so
		// sharing one instance across threads would need locking.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The separator is fetched on every call, so any change in what getLine returns shows up
		// in the next output.
		String line = ResourceInitialization.getLine();
		
		StringBuilder sb= new StringBuilder();
		
		sb.append(ip).append(line);
		sb.append(logtype).append(line);
		sb.append(level).append(line);
		// The date is the one field checked explicitly. A null date prints as "null", the same
		// text StringBuilder writes for the null String fields below.
		if(date==null){
			sb.append("null").append(line);
		}else{
			sb.append(format.format(date)).append(line);
		}
		sb.append(ipaddress).append(line);
		sb.append(source).append(line);
		sb.append(type).append(line);
		sb.append(user).append(line);
		sb.append(object).append(line);
		sb.append(event).append(line);
		sb.append(result).append(line);
		sb.append(cause).append(line);
		
		return sb.toString();
	}
	
	public String getIp() {
		return ip;
	}
	/**
	 * Null is returned unchanged. A value that is empty after trimming becomes "N/A", and any
	 * other value is kept untrimmed. For example "   " gives "N/A", while " a " stays " a ".
	 */
	private String getString(String string){
		if(string==null){
			return string;
		}
		if("".equals(string.trim())){
			string = "N/A";
		}
		return string;
	}
	public void setIp(String ip) {
		this.ip = getString(ip);
	}
	public String getLogtype() {
		return logtype;
	}
	public void setLogtype(String logtype) {
		this.logtype = getString(logtype);
	}
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = getString(level);
	}
	public Date getDate() {
		return date;
	}
	/**
	 * Unlike the String setters, this one stores null as is.
	 */
	public void setDate(Date date) {
		this.date = date;
	}
	public String getIpaddress() {
		return ipaddress;
	}
	public void setIpaddress(String ipaddress) {
		this.ipaddress = getString(ipaddress);
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = getString(source);
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = getString(type);
	}
	public String getUser() {
		return user;
	}
	public void setUser(String user) {
		this.user = getString(user);
	}
	public String getObject() {
		return object;
	}
	public void setObject(String object) {
		this.object = getString(object);
	}
	public String getEvent() {
		return event;
	}
	public void setEvent(String event) {
		this.event = getString(event);
	}
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = getString(result);
	}
	public String getCause() {
		return cause;
	}
	public void setCause(String cause) {
		this.cause = getString(cause);
	}
	
}
