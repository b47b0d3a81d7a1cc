/*
 * Checks TCP reachability by opening a socket connection with a timeout in milliseconds and
 * closing it right away. The single-port check underlies three batch forms: an all-or-nothing
 * boolean, a per-port table of 1 or 0, and a retrying version that returns a readable progress
 * log. Port and timeout strings go through Integer.parseInt, so non-numeric input throws
 * NumberFormatException.
 */
package com.symelio.nms.dbobject.systoolmd;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>Title:JTelnet.java</p>
 */
public class JTelnet {

	private static Log log = LogFactory.getLog(JTelnet.class);
	/**
	 * 对传送进来的参数进行Telnet测试，只返回执行是否成功
	 * 如果目标端口可达，则返回true;
	 * @return boolean
	 */
	public static boolean telnet(String host, int port, int timewait) {

		Socket server = null;
		try {
			server = new Socket();
			InetSocketAddress address = new InetSocketAddress(host, port);
			// Success means connect returned within timewait milliseconds. The socket is closed in
			// finally before true is returned, so no data is ever sent.
			server.connect(address, timewait);
		} catch (UnknownHostException e) {
			return false;
		} catch (IOException e) {
			return false;
		} finally {
			if (server != null) {
				try {
					server.close();
				} catch (IOException e) {
				}
			}
		}

		return true;
	}

	public static boolean telnet(String host, String[] port, String timewait) {
		int j = 0;
		// Stops at the first unreachable port. An empty port array returns true.
		for (int i = 0; i < port.length; i++) {
			if (!telnet(host, Integer.parseInt(port[i]), Integer
					.parseInt(timewait))) {
				return false;
			}
			j++;
		}
		if (j == port.length) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * 对传送进来的参数进行Telnet测试，只返回执行是否成功
	 * 每个端口如果目标可达，则为1，否则为0;
	 * @return Hashtable
	 */
	public static Hashtable<Integer, String> telnetReturnStr(String host,
			String[] port, String timewait) {
		Hashtable<Integer, String> table = new Hashtable<Integer, String>();
		for (int i = 0; i < port.length; i++) {
			if (telnet(host, Integer.parseInt(port[i]), Integer
					.parseInt(timewait))) {
				// Duplicate ports share one key, so only the result of their last check is kept.
				table.put(Integer.parseInt(port[i]), "1");
			} else {
				table.put(Integer.parseInt(port[i]), "0");
			}
		}
		return table;
	}

	/**
	 * 对传送进来的参数进行Telnet测试，思路：测试发给服务器，过半秒在测试，服务器未正常回应以前（服务器未启动或配置端口错误）
	 * 请求第N的请求，如果一直失败到最后一次，就回告服务器端口不正常。没有到N次就正常，则不在测试。
	 * 
	 * @return List
	 */
	public static List<String> telnetReturnStr(String host, String[] port,
			String timewait, int count) {
		List<String> table = new ArrayList<String>();
		for (String tempport : port) {
			table.add("测试服务器[" + host + "]端口[" + tempport + "]");
			// Each port is tried up to count times, with a 500 ms pause after each failure. For
			// example, with count 2, a failure then a success adds two request lines plus the
			// port-normal lines. With count 0, only the header line is added.
			for (int i = 1; i <= count; i++) {
				boolean result = false;
					result = telnet(host, Integer.parseInt(tempport),Integer.parseInt(timewait));
					if (result) {
						table.add("第[" + i + "]请求：成功.");
						table.add("服务器端口[" + tempport + "]正常.");
						table.add("-------------------------------------------------");
						break;
					} else {
						table.add("第[" + i + "]请求：失败.");
						if (i == count) {
							table.add("服务器端口[" + tempport + "]异常,请检查.");
							table.add("-------------------------------------------------");
							break;
						}
					}
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {

					}
			}

		}
		return table;
	}

	public static void main(String[] args) {

		String[] strs = { "8080", "9090", "22", };

		log.debug("Telnet 返回结果    " + JTelnet.telnetReturnStr("192.168.7.212", strs,"50000", 2));

	}
}
