/*
 * Serializable holder for one equipment component entry: an id, name, type and count, each stored
 * unchanged by its accessor pair. EquipInfoBean keeps a list of these and prints all four values.
 */
package com.symelio.nms.obj;

import java.io.Serializable;

public class EquipInfoMate  implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String equipmateid;
	private String matename;
	private String matetype;
	/**
	 * The count is an Integer, so it can be null; toString then prints "null".
	 */
	private Integer matenum;
	public String getEquipmateid() {
		return equipmateid;
	}
	public void setEquipmateid(String equipmateid) {
		this.equipmateid = equipmateid;
	}
	public String getMatename() {
		return matename;
	}
	public void setMatename(String matename) {
		this.matename = matename;
	}
	public String getMatetype() {
		return matetype;
	}
	public void setMatetype(String matetype) {
		this.matetype = matetype;
	}
	public Integer getMatenum() {
		return matenum;
	}
	public void setMatenum(Integer matenum) {
		this.matenum = matenum;
	}
	
	/**
	 * Prints one "name  :  value " line per field, in declaration order.
	 */
	@Override
	public String toString() {   
		StringBuffer buff = new StringBuffer();
		buff.append("equipmateid  :  "+equipmateid+" \n");
		buff.append("matename  :  "+matename+" \n");
		buff.append("matetype  :  "+matetype+" \n");
		buff.append("matenum  :  "+matenum+" \n");
		return buff.toString();
	}
}
