/*
 * Serializable settings of one gateway whose log lines are parsed on receipt; SysLogMainTest
 * stores them in a Hashtable keyed by the ip field.
 */
package com.symelio.nms.obj;

import java.io.Serializable;

/**
 * 网关信息：company 选日志解析类型(如 TM)，unicode 为日志字符集，dateFormat 为日志日期格式
 */
public class GWInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String company;
	private String type;
	/**
	 * The tests set GBK here and send their gateway datagrams encoded in GBK.
	 */
	private String unicode;
	/**
	 * A SimpleDateFormat pattern such as yyyy-MM-dd HH:mm:ss; the tests give the same pattern that
	 * the date and time columns of a line use.
	 */
	private String dateFormat;
	private String ip;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUnicode() {
		return unicode;
	}

	public void setUnicode(String unicode) {
		this.unicode = unicode;
	}

	public String getDateFormat() {
		return dateFormat;
	}

	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}
}
