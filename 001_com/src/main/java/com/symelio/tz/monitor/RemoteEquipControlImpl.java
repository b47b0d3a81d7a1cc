/*
 * Exposes remote operations on the monitor: it saves a new configuration and restarts the probe,
 * returns the current equipment states, and drains the three shared log buffers. Each drain copies
 * a buffer and then removes the copied entries while holding that buffer's lock. A monitorConf
 * must be injected through setMonitorConf before either setEquipConf overload is called.
 */
package com.symelio.tz.monitor;

import com.symelio.dtp.util.CmdExecutor;
import com.symelio.gw.StaticGWLog;
import com.symelio.log.LogBean;
import com.symelio.nms.equip.monitor.EquipState;
import com.symelio.nms.obj.EquipInfoBean;
import com.symelio.nms.obj.EquipInfoLogger;
import com.symelio.nms.obj.EquipSyslogBean;
import com.symelio.nms.obj.GWInfoBean;
import com.symelio.nms.obj.GWLogBean;
import com.symelio.syslog.StaticSysLog;

import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.Logger;

public class RemoteEquipControlImpl implements RemoteEquipControlInter  {
    private static Logger log = LogBean.getLogger(RemoteEquipControlImpl.class);

    private MonitorConfInter monitorConf;
    public void setMonitorConf(MonitorConfInter monitorConf) {
        this.monitorConf = monitorConf;
    }


    /**
     * Saves first and then launches reboot.sh in the background, so the restarted process loads
     * the new file. It returns -1 only if launching the command throws, and 1 otherwise, even when
     * the save itself failed.
     */
    public Integer setEquipConf(Vector<EquipInfoBean> equipInfos) {
        log.debug("设置设备监控配置.");
        this.monitorConf.setEquipInfoBean(equipInfos);
        try {
             CmdExecutor.exeCmd("sh reboot.sh &");
        } catch (Exception e) {
            log.error("重启探针进程失败");
            return -1;
        }
        return 1;
    }

    /**
     * Takes the same path as the Vector overload, but the table is saved through
     * MonitorConfInter's Hashtable overload, which writes the gateway file.
     */
    public Integer setEquipConf(Hashtable<String,GWInfoBean> equipInfos) {
        log.debug("设置网关监控配置.");
        this.monitorConf.setEquipInfoBean(equipInfos);
        try {
             CmdExecutor.exeCmd("sh reboot.sh &");
        } catch (Exception e) {
            log.error("重启探针进程失败");
            return -1;
        }
        return 1;
    }

    public Hashtable<String, EquipState> getEquipState() {
        return EquipMonitorState.getInstance().getEquipStates();
    }

    public String test(String input) {
        return input;
    }

    /**
     * Copying and removing run inside one block locked on the Vector. Vector.add locks the same
     * object, so entries added during the drain wait and are kept for the next call rather than
     * lost. removeAll deletes every element equal to a copied one.
     */
    public synchronized Vector<EquipInfoLogger> getLog() {
        log.debug("获取日志:"+MonitorStaticConf.logs);
        Vector<EquipInfoLogger> result = new Vector<EquipInfoLogger>();

        synchronized (MonitorStaticConf.logs) {
            result.addAll(MonitorStaticConf.logs);
            MonitorStaticConf.logs.removeAll(result);
        }
        log.debug("获取日志:"+result);
        return result;
    }
    /**
     * Drains StaticSysLog.logs in the same way as getLog.
     */
    public synchronized Vector<EquipSyslogBean>  getSysLog() {
        Vector<EquipSyslogBean> log = new Vector<EquipSyslogBean>();
        synchronized (StaticSysLog.logs) {
            log.addAll(StaticSysLog.logs);
            StaticSysLog.logs.removeAll(log);
        }
        return log;
    }

    /**
     * Drains StaticGWLog.logs in the same way as getLog.
     */
    public synchronized Vector<GWLogBean> getGWSysLog() {
        Vector<GWLogBean> log = new Vector<GWLogBean>();
        synchronized (StaticGWLog.logs) {
            log.addAll(StaticGWLog.logs);
            StaticGWLog.logs.removeAll(log);
        }
        return log;
    }
}
