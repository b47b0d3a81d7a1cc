/*
 * Same single-field wrapper as SourceObjBean, kept separate so a task's tconf list is typed as
 * targets.
 */
package com.symelio.dtp.obj;

import java.io.Serializable;

/**
 * 任务的目标资源配置
 */
public class TargetObjBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private ResourceObjBean resourceBean;

	public ResourceObjBean getResourceBean() {
		return resourceBean;
	}

	public void setResourceBean(ResourceObjBean resourceBean) {
		this.resourceBean = resourceBean;
	}
}
