/*
 * Holds global monitoring settings and the shared in-memory buffer of monitoring log entries that
 * monitor threads fill and remote callers drain.
 */
package com.symelio.tz.monitor;

import com.symelio.nms.obj.EquipInfoLogger;

import java.util.Vector;

/**
 * 设备监控静态变量
 */
public class MonitorStaticConf {
    //ICMP监测周期
    public static int icmpTimer = 60;
    //日志缓存大小
    public static final int MAXSIZE = 10000;
    //保存系统日志的容器
    public static Vector<EquipInfoLogger> logs = new Vector<EquipInfoLogger>();

    /**
     * Once the buffer reaches MAXSIZE (10000), the oldest entry at index 0 is dropped before the
     * new one is added, so the size never grows past the cap through this method.
     */
    public synchronized static void addSysLog(EquipInfoLogger log){
        if (logs.size() == MAXSIZE) {
            logs.remove(0);
        }
        logs.add(log);
    }
}
