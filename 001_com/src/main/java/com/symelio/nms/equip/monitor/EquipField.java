/*
 * Holds the string codes for entry ("0") and exit ("1") that device lookups compare against.
 */
package com.symelio.nms.equip.monitor;

public class EquipField {
	/**
	 * 进出口标识:入口
	 */
	public final static String IN = "0";
	/**
	 * 进出口标识:出口
	 */
	public final static String OUT = "1";
}
