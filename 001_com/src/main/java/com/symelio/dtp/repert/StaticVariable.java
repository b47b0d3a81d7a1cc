package com.symelio.dtp.repert;

public class StaticVariable {
	/**
	 * 服务状态：1 运行，-1 启动失败
	 */
	public static int serverState;
}
