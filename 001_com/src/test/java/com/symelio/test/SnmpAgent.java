/*
 * Starts one snmpd for the whole JVM on the first call to port and returns that same port
 * afterwards; a shutdown hook stops it when the JVM exits.
 */
package com.symelio.test;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.DatagramSocket;
import java.nio.file.Files;

/**
 * Debian's snmpd on a loopback port, started once for the test run: community "public", the v3
 * users shaaes (SHA/AES) and md5des (MD5/DES), sysName tzagent, sysLocation testlab.
 */
public class SnmpAgent {
	public static final String HOST = "127.0.0.1";
	private static int port;

	public static synchronized int port() throws Exception {
		if (port != 0) {
			return port;
		}
		// Takes a free UDP port by binding and closing a socket; snmpd binds the port a moment
		// later.
		try (DatagramSocket socket = new DatagramSocket(0)) {
			port = socket.getLocalPort();
		}
		File dir = Files.createTempDirectory("snmpd").toFile();
		File conf = new File(dir, "snmpd.conf");
		try (FileWriter w = new FileWriter(conf)) {
			w.write("rocommunity public 127.0.0.1\nsysName tzagent\nsysLocation testlab\nsysContact admin@localhost\n"
					+ "createUser shaaes SHA shaauthpass AES shaprivpass\ncreateUser md5des MD5 md5authpass DES md5privpass\n"
					+ "rouser shaaes priv\nrouser md5des priv\n");
		}
		// -f keeps snmpd in the foreground so destroy can stop it, -C skips the default config
		// files, -M /nonexistent with -m NONE load no MIBs, and the persistent folder keeps v3
		// user state in the temporary folder.
		final Process snmpd = new ProcessBuilder("snmpd", "-f", "-Lo", "-C", "-M", "/nonexistent", "-m", "NONE",
				"-c", conf.getPath(), "--persistentDir=" + new File(dir, "persist"), "-p", new File(dir, "pid").getPath(),
				"udp:" + HOST + ":" + port).redirectErrorStream(true).redirectOutput(new File(dir, "log")).start();
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				snmpd.destroy();
			}
		});
		// Gives snmpd 1.5 s; if it has exited by then, its log goes into the exception.
		Thread.sleep(1500);
		if (!snmpd.isAlive()) {
			throw new IOException("snmpd did not start: " + new String(Files.readAllBytes(new File(dir, "log").toPath())));
		}
		return port;
	}
}
