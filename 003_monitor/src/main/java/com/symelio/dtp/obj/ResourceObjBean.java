/*
 * Serializable pair used in a task's source and target lists; TaskStateProxy addresses a
 * resource's state by these same field and dbname values.
 */
package com.symelio.dtp.obj;

import java.io.Serializable;

/**
 * 资源：field 0 为源，1 为目标；dbname 为资源名
 */
public class ResourceObjBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String field;
	private String dbname;

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public String getDbname() {
		return dbname;
	}

	public void setDbname(String dbname) {
		this.dbname = dbname;
	}
}
