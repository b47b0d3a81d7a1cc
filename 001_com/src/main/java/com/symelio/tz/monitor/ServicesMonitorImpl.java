/*
 * Checks the service ports of one device. The outer thread starts one Work thread per configured
 * service and then ends. Each Work loops while EquipMonitorThread.sign is true: it probes its port
 * unless the device is marked DISCONNECT, records "0" or "1" as that port's state in
 * EquipMonitorState, adds or removes a failure description, and pushes an EquipInfoLogger into
 * MonitorStaticConf's buffer. It then sleeps for its own period. Clearing sign stops a Work only
 * after its current sleep ends.
 */
package com.symelio.tz.monitor;

import com.symelio.dtp.exception.TopMonitorException;
import com.symelio.log.LogBean;
import com.symelio.nms.dbobject.systoolmd.JTelnet;
import com.symelio.nms.equip.monitor.EquipStateData;
import com.symelio.nms.obj.EquipInfoLogger;
import com.symelio.nms.obj.EquipInfoService;

import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 设备服务端口监控
 */
public class ServicesMonitorImpl extends Thread {
    private static Logger log = LogBean.getLogger(ServicesMonitorImpl.class);

    //设备ID
    private String equipId;

    //设备名
    private String equipName;

    //IP地址
    private String ip;

    //服务
    private List<EquipInfoService> services;

    /**
     * The service list is kept by reference and read only when run starts, so changes made to it
     * afterwards affect only services not yet iterated.
     */
    public ServicesMonitorImpl(String equipId,String equipName,String ip,List<EquipInfoService> services){
       this.equipId = equipId;
       this.ip = ip;
       this.services = services;
       this.equipName = equipName;
    }

    /**
     * Returns right after starting the workers; a null or empty list starts nothing.
     */
    public void run(){
        log.info("监控设备["+equipId+"]Service开始.");
        if (services == null || services.size() == 0) {
            return;
        }
        for (EquipInfoService equipInfoService : services) {
            Work work = new Work(equipInfoService.getServiceport(),equipInfoService.getTimer(),
                    equipInfoService.getTbexceptiontype(),equipInfoService.getServicename());
            work.start();
        }
    }

    /**
     * One polling loop for a single service port. The device id, name and IP are read from the
     * enclosing instance.
     */
    class Work extends Thread {
        private Integer port;
        private Integer timer;
        private String exceptiontype;
        private String name;

        public Work(Integer port, Integer timer, String exceptiontype,String name) {
            this.port = port;
            this.timer = timer;
            this.exceptiontype = exceptiontype;
            this.name = name;
        }

        public void run() {
            log.info("监控设备[" + equipName + "]端口[" + port + "]开始-----周期为[" + timer + "]秒");
            while (EquipMonitorThread.sign) {

                EquipInfoLogger equipInfoLogger = null;
                try {
                    //设备监控状态为-1时跳过本轮检测
                    if (EquipMonitorState.getInstance().getEquipMonitorState(equipId) != EquipStateData.DISCONNECT) {
                        equipInfoLogger = new EquipInfoLogger();
                        equipInfoLogger.setEquipid(equipId);
                        equipInfoLogger.setType("SERVICE");
                        equipInfoLogger.setDatetime(new Date());
                        equipInfoLogger.setProgram(this.getClass().getName());
                        equipInfoLogger.setAction("设备服务检测");

                        // Tries a connection to ip:port, passing 5 as the third argument; true
                        // counts as the service being up.
                        boolean result = JTelnet.telnet(ip, port, 5);
                        if (result) {
                            // The port number is used as a string key, and "0" means up, matching
                            // the "1" set on failure.
                            EquipMonitorState.getInstance().setServicesState(equipId,port+"","0");
                            equipInfoLogger.setLevel("info");
                            equipInfoLogger.setResult("正常");
                            equipInfoLogger.setDescr("设备["+equipName+"]的服务["+name+"("+port+")]进行测试结果为[正常]");

                            // The text must equal, character for character, the string added by
                            // setDescr in the failure branch, including the "T:" prefix, or the
                            // stale failure description stays.
                            EquipMonitorState.getInstance().removeDescr(equipId,
                                    "T:设备["+equipName+"]的服务["+name+"("+port+")]进行测试结果为[异常]");

                        } else {
                            equipInfoLogger.setLevel("error");
                            equipInfoLogger.setResult("异常");
                            equipInfoLogger.setDescr("设备["+equipName+"]的服务["+name+"("+port+")]进行测试结果为[异常]");
                            equipInfoLogger.setExceptiontype(exceptiontype);

                            EquipMonitorState.getInstance().setDescr(equipId,"T:设备["+equipName+"]的服务["+name+"("+port+")]进行测试结果为[异常]");
                            EquipMonitorState.getInstance().setServicesState(equipId,port+"","1");
                        }
                        MonitorStaticConf.addSysLog(equipInfoLogger);
                    }
                } catch (TopMonitorException e) {
                    // A state lookup failure still produces a log entry, with result "未知" and
                    // exception type "0004", so each round leaves a trace.
                    equipInfoLogger = new EquipInfoLogger();
                    LogBean.write("设备监控","error",e.getMessage());

                    equipInfoLogger.setEquipid(equipId);
                    equipInfoLogger.setType("SERVICE");
                    equipInfoLogger.setDatetime(new Date());
                    equipInfoLogger.setProgram(this.getClass().getName());
                    equipInfoLogger.setAction("设备服务检测");

                    equipInfoLogger.setLevel("error");
                    equipInfoLogger.setResult("未知");
                    equipInfoLogger.setDescr("获取设备["+equipName+"]的服务["+name+"("+port+")]状态异常:"+e.getMessage());
                    equipInfoLogger.setExceptiontype("0004");
                    MonitorStaticConf.addSysLog(equipInfoLogger);
                }

                log.debug("设备[" + equipId + "]的服务进行测试结果为:"+ EquipMonitorState.getInstance().getEquipStates().get(equipId).getServices());
                try {
                    // The period is in seconds, so timer 60 sleeps 60000 ms. An interrupt is
                    // swallowed and the loop simply re-checks sign.
                    sleep(timer*1000);
                } catch (InterruptedException e) {
                }
            }
        }
    }
}
