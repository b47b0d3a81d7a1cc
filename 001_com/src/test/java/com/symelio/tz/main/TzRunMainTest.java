/*
 * Checks that the probe starts only when its properties file exists. A root log4j appender records
 * every rendered message. The first run points StaticConf at an absent file and expects the config
 * failure message and no listener. The second run restores the path and calls test over the remote
 * interface.
 */
package com.symelio.tz.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.symelio.test.ProbeConf;
import com.symelio.tz.conf.StaticConf;

import java.io.File;
import java.net.Socket;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

public class TzRunMainTest {

	@Test
	public void startsFromItsConfigAndOnlyThen() throws Exception {
		final List<String> logged = new Vector<String>();
		Logger.getRootLogger().addAppender(new AppenderSkeleton() {
			protected void append(LoggingEvent event) {
				logged.add(event.getRenderedMessage());
			}

			public void close() {
			}

			public boolean requiresLayout() {
				return false;
			}
		});
		ProbeConf conf = new ProbeConf();
		String properties = StaticConf.propertiesName;
		StaticConf.propertiesName = new File(conf.dir, "absent.properties").getPath();
		TzRunMain.main(new String[0]);
		assertTrue(logged.toString(), logged.get(logged.size() - 1).startsWith("[启动探针]初始化探针配置失败: "));
		// Gives any server thread half a second, so that the refused connection shows nothing was
		// started.
		Thread.sleep(500);
		try (Socket socket = new Socket("127.0.0.1", conf.port)) {
			throw new AssertionError("nothing may listen without a config");
		} catch (java.net.ConnectException expected) {
		}

		StaticConf.propertiesName = properties;
		TzRunMain.main(new String[0]);
		// ProbeConf.call retries for up to 10 s while the server is not yet listening.
		assertEquals("探针 test", conf.call("test", new Class[] { String.class }, "探针 test"));
		assertTrue(logged.contains("启动探针服务,服务端口为[" + conf.port + "]"));
	}
}
