/*
 * Persists the local equipment list and the gateway table as serialized objects in files named by
 * StaticConf, and reads them back. The getters turn a missing or incomplete file into a
 * TopMonitorException with code 2. The setters only log a negative save result, so callers never
 * learn that a write failed. Both overloads of setEquipInfoBean exist, and the Hashtable overload
 * writes to the gateway file, the same target as setGWInfoBean.
 */
package com.symelio.tz.monitor;

import com.symelio.dtp.exception.TopMonitorException;
import com.symelio.dtp.util.Object2File;
import com.symelio.log.LogBean;
import com.symelio.nms.obj.EquipInfoBean;
import com.symelio.nms.obj.GWInfoBean;
import com.symelio.tz.conf.StaticConf;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * 设备与网关监控配置的本地读写
 */
public class MonitorConfImpl implements  MonitorConfInter {
    private static Logger log = LogBean.getLogger(MonitorConfImpl.class);

    /**
     * The cast to Vector is checked at runtime, so a file holding some other object throws
     * ClassCastException here. Wrong element types only surface when elements are read.
     */
    public Vector<EquipInfoBean> getEquipInfoBean() throws TopMonitorException {
        String filename = StaticConf.equipObjBeanFile;
        Serializable serializable = Object2File.loadObject2File(filename);
        if (serializable == null) {
            throw new TopMonitorException("获取本地设备配置失败：本地配置文件不存在或者文件不完整！",2);
        }
        return (Vector<EquipInfoBean>) serializable;
    }

    /**
     * Mirrors getEquipInfoBean, but reads the gateway file into a Hashtable of GWInfoBean.
     */
    public Hashtable<String, GWInfoBean> getGWInfoBean() throws TopMonitorException {
        String filename = StaticConf.gwObjectBeanFile;
        Serializable serializable = Object2File.loadObject2File(filename);
        if (serializable == null) {
            throw new TopMonitorException("获取本地设备配置失败：本地配置文件不存在或者文件不完整！",2);
        }
        return (Hashtable<String, GWInfoBean>) serializable;
    }

    /**
     * A negative code from saveObject2File goes to the log with the code appended, and nothing is
     * thrown.
     */
    public  void setEquipInfoBean(Vector<EquipInfoBean> equipInfoBean) {
        log.debug("设置设备配置");
        String filename = StaticConf.equipObjBeanFile;
        int result = Object2File.saveObject2File( equipInfoBean, filename);
        if (result < 0) {
            LogBean.write("设备配置","error","设置设备监控配置失败："+result);
        }
    }

    public void setGWInfoBean(Hashtable<String, GWInfoBean> gwInfoBean) {
        log.debug("设置设备配置");
        String filename = StaticConf.gwObjectBeanFile;
        int result = Object2File.saveObject2File( gwInfoBean, filename);
        if (result < 0) {
            LogBean.write("设备配置","error","设置设备监控配置失败："+result);
        }
    }

    /**
     * Writes to StaticConf.gwObjectBeanFile, the same file as setGWInfoBean, so a later
     * getGWInfoBean returns whatever this call stored.
     */
    public void setEquipInfoBean(Hashtable<String, GWInfoBean> equipInfoBean) {
        log.debug("设置设备配置");
        String filename = StaticConf.gwObjectBeanFile;
        int result = Object2File.saveObject2File( equipInfoBean, filename);
        if (result < 0) {
            LogBean.write("设备配置","error","设置设备监控配置失败："+result);
        }
    }

    /**
     * Builds a one-entry gateway table keyed by the bean's IP and saves it to a fixed local path,
     * bypassing StaticConf.
     */
    public static void main(String[] args) {
        Hashtable<String, GWInfoBean> gwHashtable = new Hashtable<String, GWInfoBean>();
        GWInfoBean gBean = new GWInfoBean();
        gBean.setCompany("TM");
        gBean.setDateFormat("yyyy-MM-dd HH:mm:ss");
        gBean.setId("111111");
        gBean.setType("TM4000");
        gBean.setUnicode("GBK");
        gBean.setIp("192.168.14.9");
        gwHashtable.put(gBean.getIp(),gBean);
        Object2File.saveObject2File(gwHashtable, "f:/gwObj.dat");
    }
}
