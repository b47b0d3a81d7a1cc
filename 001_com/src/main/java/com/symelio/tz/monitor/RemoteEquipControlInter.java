/*
 * Remote control contract for the monitor: push an equipment configuration, read the per-equipment
 * states, echo a test string, and fetch the equipment, syslog and gateway log entries gathered
 * since the previous fetch.
 */
package com.symelio.tz.monitor;

import com.symelio.nms.equip.monitor.EquipState;
import com.symelio.nms.obj.EquipInfoBean;
import com.symelio.nms.obj.EquipInfoLogger;
import com.symelio.nms.obj.EquipSyslogBean;
import com.symelio.nms.obj.GWLogBean;

import java.util.Hashtable;
import java.util.Vector;

public interface RemoteEquipControlInter {

    /**
     * 设置设备配置
     */
    public Integer setEquipConf(Vector<EquipInfoBean> equipInfos);

    /**
     * 获取设备监控状态
     */
    public Hashtable<String, EquipState> getEquipState();

    /**
     * 用于测试
     */
    public String test(String input);

    /**
     * 获取日志
     */
    public Vector<EquipInfoLogger> getLog();

    /**
     * 获取日志
     * @return Vector<EquipSyslogBean>
     */
    public Vector<EquipSyslogBean>  getSysLog();

    /**
     * 获取日志
     * @return Vector<GWLogBean>
     */
    public Vector<GWLogBean> getGWSysLog();

}
