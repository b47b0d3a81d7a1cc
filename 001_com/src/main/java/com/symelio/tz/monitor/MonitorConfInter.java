/*
 * Contract for loading and storing the local equipment and gateway monitoring configuration. The
 * getters report an unreadable store with TopMonitorException, while the setters return nothing,
 * so a write failure is not visible to the caller.
 */
package com.symelio.tz.monitor;

import com.symelio.dtp.exception.TopMonitorException;
import com.symelio.nms.obj.EquipInfoBean;
import com.symelio.nms.obj.GWInfoBean;

import java.util.Hashtable;
import java.util.Vector;

public interface MonitorConfInter {
    /**
     * 本地设备配置
     */
    public Vector<EquipInfoBean> getEquipInfoBean() throws TopMonitorException;

    /**
     * 设置本地设备配置
     */
    public void setEquipInfoBean(Vector<EquipInfoBean> equipBean);

     /**
     * 本地设备配置
     */
    public Hashtable<String, GWInfoBean> getGWInfoBean() throws TopMonitorException;

    /**
     * 设置本地设备配置
     */
    public void setGWInfoBean(Hashtable<String, GWInfoBean> gwInfoBean);


     /**
     * 设置本地设备配置
     */
    public void setEquipInfoBean(Hashtable<String, GWInfoBean> gwInfoBean);

}
