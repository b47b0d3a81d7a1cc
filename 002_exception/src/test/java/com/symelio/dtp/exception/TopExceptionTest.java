/*
 * Checks what TopException adds, through its TopMonitorException subclass. It covers the error
 * code and an exception id of 13 to 15 digits that starts with the current yyMMddHHmm time. It
 * also checks printStackTrace output: wrapped in app_exception tags with CRLF line ends, and the
 * same for a PrintStream and a PrintWriter.
 */
package com.symelio.dtp.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class TopExceptionTest {

	@Test
	public void idAndAppExceptionWrapper() throws Exception {
		String before = new SimpleDateFormat("yyMMddHHmm").format(new Date());
		TopException e = new TopMonitorException("设备没有被监控", 7);
		assertEquals(7, e.getErrorCode());
		assertTrue(e.getExceptionId(), e.getExceptionId().matches("\\d{13,15}"));
		// If the minute turns between taking before and building the exception, the id starts
		// later, so a greater id also passes.
		assertTrue(e.getExceptionId().startsWith(before) || e.getExceptionId().compareTo(before) > 0);

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		e.printStackTrace(new PrintStream(bytes, true, "UTF-8"));
		StringWriter writer = new StringWriter();
		e.printStackTrace(new PrintWriter(writer, true));
		for (String out : new String[] { bytes.toString("UTF-8"), writer.toString() }) {
			assertTrue(out, out.startsWith("<app_exception>\r\n\t<exception_id>" + e.getExceptionId() + "</exception_id>"));
			assertTrue(out, out.contains("<exception-localized-message>ErrorCode=7 LocalizedMessage=设备没有被监控</exception-localized-message>"));
			assertTrue(out, out.contains("TopMonitorException: 设备没有被监控"));
			assertTrue(out, out.trim().endsWith("</exception_stack_trace>\r\n</app_exception>"));
		}
	}
}
