package com.symelio.test;

import com.symelio.dtp.exception.TopRepertException;
import com.symelio.dtp.repert.client.Client;
import com.symelio.tz.conf.StaticConf;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * A probe configuration of the test's own: a keystore made with keytool (also the client's trust
 * store), and a tzconf.properties in a temporary folder that StaticConf.propertiesName points at.
 */
public class ProbeConf {
	public static final String PASSWORD = "tzprobe";
	public final File dir;
	public final int port;
	public final int syslogPort;

	public ProbeConf() throws Exception {
		dir = Files.createTempDirectory("tzconf").toFile();
		port = freePort();
		syslogPort = freePort();
		File key = new File(dir, "tzkey.jks");
		Process keytool = new ProcessBuilder("keytool", "-genkeypair", "-alias", "tz", "-keyalg", "RSA",
				"-dname", "CN=127.0.0.1", "-storetype", "JKS", "-keystore", key.getPath(), "-storepass", PASSWORD,
				"-keypass", PASSWORD).redirectErrorStream(true).start();
		keytool.getInputStream().readAllBytes();
		keytool.waitFor();
		System.setProperty("javax.net.ssl.trustStore", key.getPath());
		System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
		File conf = new File(dir, "tzconf.properties");
		try (FileWriter w = new FileWriter(conf)) {
			w.write("tz_ip=127.0.0.1\ntz_port=" + port + "\ntz_isssl=0\ntz_key=" + key.getPath() + "\ntz_key_pwd=" + PASSWORD
					+ "\nequipObjBeanFile=" + new File(dir, "equipObj.dat").getPath() + "\nsyslog_port=" + syslogPort + "\n");
		}
		StaticConf.propertiesName = conf.getPath();
		StaticConf.gwObjectBeanFile = new File(dir, "gwObj.dat").getPath();
	}

	/**
	 * Calls the probe's RemoteEquipControlInter over SSL, waiting up to 10 s for its server to listen.
	 */
	public Object call(String method, Class[] types, Object... args) throws Exception {
		Client client = new Client("127.0.0.1", port, true);
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			try {
				return client.invoke("com.symelio.tz.monitor.RemoteEquipControlInter", method, types, args);
			} catch (TopRepertException e) {
				if (!e.getMessage().startsWith("[A05020101]") || System.currentTimeMillis() > end) {
					throw e;
				}
				Thread.sleep(200);
			}
		}
	}

	public static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/**
	 * Whether a UDP socket of this machine holds the port, read off the local-address column of
	 * /proc/net/udp and /proc/net/udp6 (hex port; a wildcard Java socket shows up in udp6), so that
	 * waiting for a server never binds the port it is about to take.
	 */
	public static boolean udpBound(int port) throws IOException {
		String hex = String.format(":%04X", port);
		for (String table : new String[] { "/proc/net/udp", "/proc/net/udp6" }) {
			for (String line : Files.readAllLines(Paths.get(table))) {
				String[] cols = line.trim().split("\\s+");
				if (cols.length > 1 && cols[1].endsWith(hex)) {
					return true;
				}
			}
		}
		return false;
	}
}
