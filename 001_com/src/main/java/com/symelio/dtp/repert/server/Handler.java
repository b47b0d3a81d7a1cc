/*
 * Serves one connection per run. It reads a serialized Call, finds the target object by class name
 * in the shared remoteObjects map, and invokes the named method by reflection. It then writes the
 * same Call back holding its result or exception, and closes the socket. Failures of the call
 * itself travel back to the client; stream and class-loading failures are only logged.
 */
package com.symelio.dtp.repert.server;

import com.symelio.dtp.exception.TopRepertException;
import com.symelio.log.LogBean;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.Map;

/**
 * 处理一次远程调用：读入 Call，调用对象的方法，写回结果或异常，然后关闭连接
 */
public class Handler implements Runnable {
	private String serverName;
	private Socket socket;
	private Map<String, Object> remoteObjects;

	public Handler(String serverName, Socket socket, Map<String, Object> remoteObjects) {
		this.serverName = serverName;
		this.socket = socket;
		this.remoteObjects = remoteObjects;
	}

	public void run() {
		try {
			// The output stream is built first because an ObjectOutputStream writes its header at
			// once; if both ends opened their input stream first, each would block waiting for a
			// header the other never sent.
			ObjectOutputStream oos = new ObjectOutputStream(socket.getOutputStream());
			ObjectInputStream ois = new ObjectInputStream(socket.getInputStream());
			Call call = (Call) ois.readObject();
			invoke(call);
			oos.writeObject(call);
			oos.flush();
		} catch (Exception e) {
			LogBean.write("REPERT", "error", "[A05010103]处理[" + serverName + "]请求失败. " + e.getMessage());
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}

	private void invoke(Call call) {
		Object object = remoteObjects.get(call.getClassName());
		if (object == null) {
			call.setException(new TopRepertException("[B05010103][" + serverName + "]没有远程对象[" + call.getClassName() + "]", 1));
			return;
		}
		try {
			// getMethod finds only public methods, inherited ones included, and needs the exact
			// parameter types.
			Method method = object.getClass().getMethod(call.getMethodName(), call.getParamTypes());
			call.setResult(method.invoke(object, call.getParams()));
		} catch (NoSuchMethodException e) {
			call.setException(new TopRepertException("[B05010104][" + call.getClassName() + "]没有方法[" + call.getMethodName() + "]", 1));
		} catch (InvocationTargetException e) {
			call.setException(new TopRepertException("[B05010105]调用[" + call.getClassName() + "." + call.getMethodName() + "]失败. " + e.getTargetException(), 1));
		} catch (IllegalAccessException e) {
			call.setException(new TopRepertException("[B05010105]调用[" + call.getClassName() + "." + call.getMethodName() + "]失败. " + e.getMessage(), 1));
		}
	}
}
