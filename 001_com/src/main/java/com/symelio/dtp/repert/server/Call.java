/*
 * Carries one remote call across an object stream. The client fills in the class name, method
 * name, parameter types and arguments. Handler then puts either a result or a TopRepertException
 * into the same object and sends it back.
 */
package com.symelio.dtp.repert.server;

import com.symelio.dtp.exception.TopRepertException;

import java.io.Serializable;

/**
 * 一次远程调用：请求的类名、方法名、参数，以及带回的结果或异常
 */
public class Call implements Serializable {
	private static final long serialVersionUID = 1L;
	private String className;
	private String methodName;
	/**
	 * These must match the target method's declared parameter types exactly, because Handler looks
	 * the method up with getMethod.
	 */
	private Class[] paramTypes;
	private Object[] params;
	private Object result;
	private TopRepertException exception;

	public Call(String className, String methodName, Class[] paramTypes, Object[] params) {
		this.className = className;
		this.methodName = methodName;
		this.paramTypes = paramTypes;
		this.params = params;
	}

	public String getClassName() {
		return className;
	}

	public String getMethodName() {
		return methodName;
	}

	public Class[] getParamTypes() {
		return paramTypes;
	}

	public Object[] getParams() {
		return params;
	}

	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}

	public TopRepertException getException() {
		return exception;
	}

	public void setException(TopRepertException exception) {
		this.exception = exception;
	}
}
