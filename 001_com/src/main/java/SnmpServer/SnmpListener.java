/*
 * Receives SNMP PDUs on a UDP port and hands each one to the listener's getValue from the snmp4j
 * receive thread. run binds every interface on the port, then idles until interrupted, and closes
 * the session on every exit once it exists.
 */
package SnmpServer;

import com.gui.Listener;

import java.io.IOException;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.Snmp;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * 在 UDP 端口上接收 SNMP PDU(Trap)，交给 Listener.getValue；线程被中断时停止监听，释放端口
 */
public class SnmpListener extends Thread {
	private Listener listener;
	private String port;

	public SnmpListener(Listener listener, String port) {
		this.listener = listener;
		this.port = port;
	}

	public void run() {
		Snmp snmp = null;
		try {
			// The trim lets a port typed with spaces still parse; a bind failure goes to the
			// IOException branch with snmp still null.
			snmp = new Snmp(new DefaultUdpTransportMapping(new UdpAddress("0.0.0.0/" + port.trim())));
			snmp.addCommandResponder(new CommandResponder() {
				public void processPdu(CommandResponderEvent event) {
					listener.getValue(event.getPDU());
				}
			});
			snmp.listen();
			while (!isInterrupted()) {
				// An interrupt during sleep throws InterruptedException, which ends the loop just
				// like the flag check.
				sleep(1000);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
		} finally {
			if (snmp != null) {
				try {
					snmp.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
