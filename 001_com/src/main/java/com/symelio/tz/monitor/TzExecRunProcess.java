/*
 * Starts and stops device monitoring. startTz registers each configured device in
 * EquipMonitorState and starts an EquipMonitorThread for it, and stopTz only clears the shared
 * flag that those threads poll.
 */
package com.symelio.tz.monitor;

import com.symelio.log.LogBean;
import com.symelio.nms.obj.EquipInfoBean;
import com.symelio.tz.conf.StaticConf;

import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * 设备监控程序启动和停止
 */
public class TzExecRunProcess {
    private static Logger log = LogBean.getLogger(TzExecRunProcess.class);

    /**
     * A null StaticConf.equipInfos logs a warning and starts nothing. Each state is added before
     * its thread starts, so the thread finds an entry for its device.
     */
    public void startTz() {
        log.info("启动设备监控");
        //获取设备配置
        Vector<EquipInfoBean> equipInfos = StaticConf.equipInfos;
        if (equipInfos == null) {
            LogBean.write("设备监控", "warn", "启动监控进程时获取设备信息失败");
            return;
        }
        //启动监控进程
        for (EquipInfoBean equipInfoBean : equipInfos) {
            log.info("启动设备[" + equipInfoBean.getDevname() + "]监控");
            EquipMonitorState.getInstance().addEquipState(equipInfoBean);
            EquipMonitorThread equipMonitorThread = new EquipMonitorThread(equipInfoBean);
            equipMonitorThread.start();
        }
    }

    /**
     * Threads are not joined or interrupted, so each stops only when its own loop next checks the
     * flag.
     */
    public void stopTz() {
        //设置停止标记
        EquipMonitorThread.sign = false;
    }
}
