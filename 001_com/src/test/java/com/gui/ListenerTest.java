/*
 * Drives the trap relay window end to end. A local snmp4j session on loopback port 162 collects
 * relayed traps. The test starts the window, types a free port and clicks START. It then sends a
 * trap to that port and checks the relayed bindings and the text area. Finally it clicks STOP and
 * expects the port to be freed.
 */
package com.gui;

import static org.junit.Assert.*;

import com.symelio.test.ProbeConf;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * The trap relay window (needs a display, e.g. xvfb-run): START listens on the typed port, shows a
 * trap's binding and forwards the trap to the binding's target on port 162; STOP frees the port.
 */
public class ListenerTest {

	/**
	 * Polls every 100 ms for up to 5 s until the port's bound state equals state; otherwise it
	 * fails with a message naming the opposite state.
	 */
	static void await(int port, boolean state) throws Exception {
		for (long end = System.currentTimeMillis() + 5000; ProbeConf.udpBound(port) != state; Thread.sleep(100)) {
			assertTrue("port " + port + " bound: " + !state, System.currentTimeMillis() < end);
		}
	}

	/**
	 * Reads a declared, possibly private, field of Listener by reflection.
	 */
	static Object field(Object o, String name) throws Exception {
		java.lang.reflect.Field f = Listener.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	static void click(Object button) throws Exception {
		// invokeAndWait runs the click on the Swing event thread and returns only after its action
		// listeners finish.
		SwingUtilities.invokeAndWait(() -> ((JButton) button).doClick());
	}

	@Test
	public void relaysTrapsUntilStopped() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		LinkedBlockingQueue<PDU> relayed = new LinkedBlockingQueue<PDU>();
		Snmp target = new Snmp(new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/162")));
		target.addCommandResponder(e -> relayed.add(e.getPDU()));
		target.listen();
		Listener.main(new String[0]);
		// Takes the JVM's first Frame, so no other window may be open in this test.
		Listener l = (Listener) Frame.getFrames()[0];
		int port = ProbeConf.freePort();
		((JTextField) field(l, "port")).setText("" + port);
		click(field(l, "start"));
		await(port, true);
		PDU trap = new PDU();
		trap.setType(PDU.TRAP);
		trap.add(new VariableBinding(new OID("1.3.6.1.4.1.99.1"), new OctetString("127.0.0.1 = linkDown eth0")));
		CommunityTarget to = new CommunityTarget(GenericAddress.parse("udp:127.0.0.1/" + port), new OctetString("public"));
		// Version 1 is SNMPv2c in snmp4j's numbering.
		to.setVersion(1);
		target.send(trap, to);
		PDU got = relayed.poll(5, TimeUnit.SECONDS);
		assertEquals(trap.getVariableBindings(), got.getVariableBindings());
		// The expected line is the OID, then " = ", then the bound value, between two newlines.
		assertTrue(((JTextArea) field(l, "jta")).getText().contains("\n1.3.6.1.4.1.99.1 = 127.0.0.1 = linkDown eth0\n"));
		click(field(l, "STOP"));
		await(port, false);
		target.close();
	}
}
