/*
 * Tests two pieces of the monitor rules directly. check reaches the private
 * SNMPMonitorImpl.checkSnmp by reflection and turns any exception it throws into that exception's
 * simple class name, so checkSnmpRules can list results and failures in one table.
 * equipStateImplFiltersAndUpdates fills the EquipStateImpl singleton and checks its per-link and
 * in/out views. Its exact counts depend on the singleton holding nothing else.
 */
package com.symelio.tz.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.symelio.nms.equip.monitor.EquipStateImpl;
import com.symelio.nms.obj.EquipInfoBean;
import com.symelio.nms.obj.EquipInfoSnmp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

import org.junit.Test;

public class MonitorRulesTest {
	/** checkSnmp(oid, value, object) of an object whose OID is "1.1". */
	static Object check(String type, String condi, String value) throws Exception {
		Method m = SNMPMonitorImpl.class.getDeclaredMethod("checkSnmp", String.class, String.class, EquipInfoSnmp.class);
		m.setAccessible(true);
		EquipInfoSnmp o = new EquipInfoSnmp();
		o.setSnmpoid("1.1");
		o.setSnmptype(type);
		o.setSnmpcondi(condi);
		try {
			// The OID passed is the object's own "1.1", so the condition alone decides the result.
			return m.invoke(new SNMPMonitorImpl(null, null, null, null), "1.1", value, o);
		} catch (InvocationTargetException e) {
			// The reflective call wraps what checkSnmp threw; its cause's simple name is returned
			// as a string for the table to compare.
			return e.getCause().getClass().getSimpleName();
		}
	}

	@Test
	public void checkSnmpRules() throws Exception {
		String s = SNMPMonitorImpl.SNMP_STR, n = SNMPMonitorImpl.SNMP_NUM;
		// An empty condition accepts any value.
		assertEquals(true, check(s, "", "x"));
		assertEquals(true, check(s, "== up", "up"));
		assertEquals(false, check(s, "== up", "down"));
		assertEquals(true, check(s, "<> up", "down"));
		assertEquals(false, check(s, "<> up", "up"));
		// For the string type only == and <> match; ">= 1" on a string gives false.
		assertEquals(false, check(s, ">= 1", "0"));
		// Numeric values are parsed as numbers, so "5.0" equals 5.
		assertEquals(true, check(n, "== 5", "5.0"));
		assertEquals(false, check(n, "== 5", "6"));
		assertEquals(false, check(n, "<> 5", "5"));
		assertEquals(true, check(n, "<> 5", "6"));
		assertEquals(true, check(n, ">= 90", "90"));
		assertEquals(false, check(n, ">= 90", "50"));
		assertEquals(true, check(n, "<= 10", "10"));
		assertEquals(false, check(n, "<= 10", "50"));
		// >< takes two comma-separated bounds and excludes them: 50 lies inside 10,90, but 90 does
		// not.
		assertEquals(true, check(n, ">< 10,90", "50"));
		assertEquals(false, check(n, ">< 10,90", "90"));
		// An operator outside the known set gives false rather than an error.
		assertEquals(false, check(n, "=~ 5", "5"));
		// A non-numeric value under the numeric type fails in parsing, and >< with one bound fails
		// on the missing second bound.
		assertEquals("NumberFormatException", check(n, "== 5", "up"));
		assertEquals("ArrayIndexOutOfBoundsException", check(n, ">< 10", "5"));
	}

	static EquipInfoBean bean(String id, String inorout, String ismonitor, String inlink) {
		EquipInfoBean b = new EquipInfoBean();
		b.setTbequipinfid(id);
		b.setInorout(inorout);
		b.setIsmonitor(ismonitor);
		b.setTbinlinkinfid(inlink);
		return b;
	}

	@Test
	public void equipStateImplFiltersAndUpdates() throws Exception {
		EquipStateImpl m = EquipStateImpl.getInstance();
		m.addEquipState(bean("in1", "0", "0", "L1"));
		m.addEquipState(bean("out1", "1", "0", "L1"));
		m.addEquipState(bean("in2", "0", "0", "L2"));
		m.addEquipState(bean("off", "0", "1", "L1"));
		// A device with ismonitor "0" starts at state 3; "off", with ismonitor "1", starts at 0.
		assertEquals(3, m.getEquipState("in1").getState());
		assertEquals(0, m.getEquipState("off").getState());
		// The two are in1 and in2; "off" is left out, though it is also an in device.
		assertEquals(2, m.getInEquipStatesByTz().size());
		assertEquals("in1", m.getInEquipInfoBeansByTz("L1").get(0).getTbequipinfid());
		assertEquals(1, m.getInEquipStatesByTz("L1").size());
		assertEquals("out1", m.getOutEquipInfoBeansByTz("L1").get(0).getTbequipinfid());
		assertEquals(0, m.getOutEquipStatesByTz("L2").size());
		Vector<String> descr = new Vector<String>();
		m.setEquipState("in1", 1, null, null, descr, "0", "0", "0");
		assertEquals(1, m.getEquipState("in1").getState());
		// The exact Vector passed is kept, not a copy, as the identity check shows.
		assertTrue(m.getEquipState("in1").getDescr() == descr);
		m.deleteEquipState("in1");
		assertNull(m.getEquipState("in1"));
		// Deleting in1 leaves the other three, and only in2 is still listed as in.
		assertEquals(3, m.getAllEquipState().size());
		assertEquals(1, m.getInEquipStatesByTz().size());
	}
}
