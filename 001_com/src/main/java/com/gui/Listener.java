/*
 * Shows a Swing window that starts and stops an SNMP listener thread and logs received variable
 * bindings into a text area. START hands the port text, with the static instance created by main,
 * to a watcher thread that starts an SnmpListener and keeps it alive until STOP clears a shared
 * volatile flag. getValue appends each binding's text and forwards the whole PDU through one
 * SnmpSend to the address found inside that binding.
 */
package com.gui;

import SnmpServer.SnmpListener;

import com.melvolix.snmptest.SnmpSend;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.snmp4j.PDU;

public class Listener extends JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jLabel = null;
	private JTextField ipAddress = null;
	private JLabel jLabel1 = null;
	private JTextField port = null;
	private JScrollPane jScrollPane = null;
	private JTextArea jta = null;
	private JButton start = null;
	private JButton STOP = null;
	/**
	 * Written on the Swing event thread by START and STOP but read by the watcher thread, so
	 * volatile makes the change visible there; every watcher shares this one flag.
	 */
	private volatile boolean isNeedListener = false;
	/**
	 * Set only by main; START passes this static value, not the frame holding the button, to
	 * SnmpListener.
	 */
	private static Listener l = null;
	/**
	 * One sender is reused for every forwarded PDU, and its target is reset before each send.
	 */
	private SnmpSend send = new SnmpSend();
	private Threads ts = new Threads();

	public Listener() {
		super();
		initialize();
	}

	private void initialize() {
		this.setSize(428, 374);
		this.setContentPane(getJContentPane());
		this.setTitle("Listener");
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel1 = new JLabel();
			jLabel1.setBounds(new Rectangle(289, 107, 107, 28));
			jLabel1.setText("PORT:");
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(288, 17, 107, 30));
			jLabel.setText("IPAddress:");
			jContentPane = new JPanel();
			// With no layout manager, each component sits at the absolute bounds set in its
			// getter.
			jContentPane.setLayout(null);
			jContentPane.add(jLabel, null);
			jContentPane.add(getIpAddress(), null);
			jContentPane.add(jLabel1, null);
			jContentPane.add(getPort(), null);
			jContentPane.add(getJScrollPane(), null);
			jContentPane.add(getStart(), null);
			jContentPane.add(getSTOP(), null);
		}
		return jContentPane;
	}

	private JTextField getIpAddress() {
		if (ipAddress == null) {
			ipAddress = new JTextField();
			ipAddress.setBounds(new Rectangle(289, 64, 125, 26));
		}
		return ipAddress;
	}

	private JTextField getPort() {
		if (port == null) {
			port = new JTextField();
			port.setBounds(new Rectangle(288, 155, 126, 29));
		}
		return port;
	}

	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new Rectangle(8, 7, 268, 320));
			jScrollPane.setViewportView(getJta());
		}
		return jScrollPane;
	}

	private JTextArea getJta() {
		if (jta == null) {
			jta = new JTextArea();
		}
		return jta;
	}

	private JButton getStart() {
		if (start == null) {
			start = new JButton();
			start.setBounds(new Rectangle(296, 215, 101, 36));
			start.setText("START");
			start.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					String port = Listener.this.port.getText();
					ts.TrapListener(l, port);
				}
			});
		}
		return start;
	}

	class Threads extends Thread// 内部类
	{
		/**
		 * Sets the flag before starting the watcher so its loop runs at once; the watcher polls
		 * each second and interrupts its SnmpListener once the flag is false, so stopping can take
		 * up to a second.
		 */
		public void TrapListener(final Listener l, final String p) {
			isNeedListener = true;
			Thread listen = new Thread(new Runnable() {

				public void run() {

					jta.append("========开始监听162端口=========" + "\n");
					Thread t = new SnmpListener(l, p);
					t.start();
					while (isNeedListener) {
						try {
							Thread.sleep(1000);
						} catch (InterruptedException ex) {
							ex.printStackTrace();
						}
					}
					t.interrupt();
				}
			});
			listen.start();// 执行监听
		}

		public void stopListener() {
			isNeedListener = false;
		}
	}

	public void getValue(PDU pdu) {
		Vector v = pdu.getVariableBindings();
		String value = "";
		for (int i = 0; i < v.size(); i++) {
			System.out.println("12312323");
			value = v.get(i).toString();
			// binding text is "oid = target = text"; the middle token is the target address
			StringTokenizer st = new StringTokenizer(value, "=");
			st.nextToken();

			String target = st.nextToken().trim();
			// Requires a third part; with fewer than three '='-separated parts nextToken throws
			// NoSuchElementException.
			st.nextToken();
			jta.append(value + "\n");
			send.setTarget(target);
			send.sendMsg(pdu);
		}

	}

	private JButton getSTOP() {
		if (STOP == null) {
			STOP = new JButton();
			STOP.setBounds(new Rectangle(298, 268, 98, 37));
			STOP.setActionCommand("stop");
			STOP.setText("STOP");
			STOP.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Only clears the flag; the watcher interrupts the listener on its next poll.
					ts.stopListener();
				}
			});
		}
		return STOP;
	}

	public static void main(String[] args) {
		l = new Listener();
		l.setVisible(true);

	}

}
