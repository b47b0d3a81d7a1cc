/*
 * Parses one comma-separated gateway log line into a GWLogBean, mapping fields by position and
 * translating the level text. Lines with fewer than twelve fields are rejected with a
 * TopSystemException.
 */
package com.symelio.gw;

import com.symelio.dtp.exception.TopSystemException;
import com.symelio.nms.obj.GWLogBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GWSyslog2GWLogBean4TM  implements GWSyslog2GWLogBean{

	private final String split = ",";
	@Override
	public GWLogBean syslog2GWLogBean(String message, String dateFormat) throws TopSystemException {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
		GWLogBean gLogBean = new GWLogBean();
		// String.split drops trailing empty fields, so a line whose last fields are empty can end
		// up with fewer than twelve parts and be rejected.
		String[] strs = message.split(split);
		if(strs.length>=12){
			gLogBean.setLogtype(strs[0]);
			
			String level = strs[1];
			// A leading priority tag is stripped only when its closing '>' is within the first
			// five characters. For example, "<25>警告" has '>' at index 3 and becomes "警告".
			if(level.startsWith("<")){
				int i = level.indexOf(">");
				if(i<=4&&i>-1){
					level=level.substring(i+1, level.length());
				}
			}
			gLogBean.setLevel(getLevel(level));
			
			
			String dateString = strs[2] + " " + strs[3];
			try {
				Date date = simpleDateFormat.parse(dateString);
				gLogBean.setDate(date);
			} catch (ParseException e) {
				
				// An unparseable date falls back to the current time instead of failing the whole
				// line.
				gLogBean.setDate(new Date());
			}
			gLogBean.setIpaddress(strs[4]);
			gLogBean.setSource(strs[5]);
			gLogBean.setType(strs[6]);
			gLogBean.setUser(strs[7]);
			gLogBean.setObject(strs[8]);
			gLogBean.setEvent(strs[9]);
			gLogBean.setResult(strs[10]);
			gLogBean.setCause(strs[11]);
			
			return gLogBean;
		}else{
			throw new TopSystemException("消息["+message+"]不符合该网关类型的信息规范",0);
		}
	}

	
	public static void main(String[] args) {
		String str = "1,<25>信息,2010-05-16,16:16:22,192.168.7.89,内部局域网,口令用户,administrator,N/A,设置日志属性,成功,,N/A";
		String dateFormat="yyyy-MM-dd HH:mm:ss";
		GWSyslog2GWLogBean4TM bean4TM = new GWSyslog2GWLogBean4TM();
		try {
			System.out.println(bean4TM.syslog2GWLogBean(str, dateFormat));
		} catch (TopSystemException e) {
			
		}
	}


	/**
	 * 
	 * @description 将日志级别文字转为 INFO/WARN/ERROR/ALERT，无法识别时为 INFO
	 *
	 */
	private String getLevel(String str){
		if("消息".equals(str)){
			return "INFO";
		}else if("警告".equals(str)){
			return "WARN";
		}else if("错误".equals(str)){
			return "ERROR";
		}else if("异常".equals(str)){
			return "ALERT";
		}
		return "INFO";
	}
	
}
