/*
 * Output travels through a temporary file that is read in full after waitFor and deleted in
 * finally, even when start or the read fails; standard error goes to this JVM's own.
 */
package com.symelio.dtp.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * 执行 shell 命令行
 */
public class CmdExecutor {

	/**
	 * 由 sh -c 执行命令，返回其标准输出。输出先写入临时文件，所以放到后台的工作不会让调用等待。
	 */
	public static String exeCmd(String cmd) throws IOException, InterruptedException {
		File out = File.createTempFile("cmd", ".out");
		try {
			Process process = new ProcessBuilder("sh", "-c", cmd).redirectOutput(out)
					.redirectError(ProcessBuilder.Redirect.INHERIT).start();
			process.waitFor();
			return new String(Files.readAllBytes(out.toPath()));
		} finally {
			out.delete();
		}
	}
}
