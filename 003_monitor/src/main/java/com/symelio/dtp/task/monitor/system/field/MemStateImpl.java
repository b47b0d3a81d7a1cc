/*
 * Computes the Linux memory usage percentage from /proc/meminfo and returns it as a string. Each
 * relevant line looks like "MemFree: 2000000 kB"; the label is matched case-insensitively and the
 * second token is parsed as a number. Any FileNotFoundException or IOException is logged at debug
 * level and the result stays "0", which matches the SysStateInter contract.
 */
package com.symelio.dtp.task.monitor.system.field;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * 内存使用信息接口实现
 * 
 * 
 */
public class MemStateImpl implements SysStateInter {
	private static Log log = LogFactory.getLog(MemStateImpl.class);

	public String getSysStat() {
		String resultStr = "0";
		RandomAccessFile reader = null;
		try {
			reader = new RandomAccessFile("/proc/meminfo", "r");

			double total = 0, free = 0, buffers = 0, cached = 0;
			String str = null;
			StringTokenizer token = null;
			// Slots are 0 MemTotal, 1 MemFree, 2 SwapTotal, 3 SwapFree, 4 Buffers and 5 Cached; a
			// label that never appears leaves its slot at 0.
			double[] result = new double[6];
			while ((str = reader.readLine()) != null) {

				token = new StringTokenizer(str);
				if (!token.hasMoreTokens())
					continue;

				str = token.nextToken();
				// Skips a line made of a label with no value after it, so nextToken below cannot
				// run past the end.
				if (!token.hasMoreTokens()) {
					continue;
				}
				if (str.equalsIgnoreCase("MemTotal:")) {
					result[0] = Double.parseDouble(token.nextToken());
				} else if (str.equalsIgnoreCase("MemFree:")) {
					result[1] = Double.parseDouble(token.nextToken());
				} else if (str.equalsIgnoreCase("SwapTotal:")) {
					result[2] = Double.parseDouble(token.nextToken());
				} else if (str.equalsIgnoreCase("SwapFree:")) {
					result[3] = Double.parseDouble(token.nextToken());
				} else if (str.equalsIgnoreCase("Buffers:")) {
					result[4] = Double.parseDouble(token.nextToken());
				} else if (str.equalsIgnoreCase("Cached:")) {
					result[5] = Double.parseDouble(token.nextToken());
				}
			}

			total = result[0];
			free = result[1];
			buffers = result[4];
			cached = result[5];
			// Buffers and cache are counted as free, so this is memory used by processes. For
			// example, MemTotal 8000000, MemFree 2000000, Buffers 500000 and Cached 1500000 give
			// (8000000-2000000-500000-1500000)/8000000*100 = 50.0, returned as "50.0".
			resultStr = String.valueOf((total - free - buffers - cached) / total * 100);
		} catch (FileNotFoundException e) {
			log.debug("获取内存利用率异常:" + e.getMessage());
		} catch (IOException e) {

			log.debug("获取内存利用率异常:" + e.getMessage());
		} finally {
			// Closes the file whether parsing succeeded or not; a failure on close is swallowed so
			// that the computed value is still returned.
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {

				}
			}
		}
		return resultStr;

	}
}
