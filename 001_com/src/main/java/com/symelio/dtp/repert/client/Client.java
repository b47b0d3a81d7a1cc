/*
 * Performs a remote call by sending a serialized Call over a new plain or SSL socket per
 * invocation and reading back a Call that carries a result or an exception. Transport and
 * class-loading failures become TopRepertException with code 1; an exception carried in the reply
 * is thrown to the caller.
 */
package com.symelio.dtp.repert.client;

import com.symelio.dtp.exception.TopRepertException;
import com.symelio.dtp.repert.server.Call;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.Socket;

public class Client {
	
	private String ip;
	
	private int port;
	
	private boolean isSSL;
	
	public Client(String ip,int port,boolean isSSL){
		this.ip = ip;
		this.port = port;
		this.isSSL = isSSL;
	}
	
	/**
	 * Synchronized, so one instance runs one call at a time.
	 */
	public synchronized Object invoke(String className,String methodName,Class[] paramTypes,Object[] params) 
	throws TopRepertException{
		Call call = new Call(className, methodName, paramTypes, params);
		Socket socket = null;
		ObjectOutputStream oos = null;
		ObjectInputStream ois = null;
		try {
			socket = SocketFactoryCreator.getInstance(isSSL).createSocket(ip, port);
			// A read waits at most 60 seconds before failing as an IOException.
			socket.setSoTimeout(60000);
			OutputStream out = socket.getOutputStream();
			// The output stream comes first because the ObjectInputStream constructor blocks until
			// it reads the peer's stream header.
			oos = new ObjectOutputStream(out);
			InputStream in = socket.getInputStream();
			ois = new ObjectInputStream(in);
			oos.writeObject(call);
			call =(Call) ois.readObject();
		} catch (IOException e) {
			throw
			new TopRepertException("[A05020101]和["+ip+":"+port+"]通讯失败. "+
					e.getMessage(),1);
		} catch (ClassNotFoundException e) {
			throw
			new TopRepertException("[A05020102]和["+ip+":"+port+"]没有找到类. "+
					e.getMessage(),1);
		} finally{
			if(ois!=null)
				try {
					ois.close();
				} catch (IOException e) {
				}
			if(oos!=null)
				try {
					oos.close();
				} catch (IOException e) {
				}
			if(socket!=null)
				try {
					socket.close();
				} catch (IOException e) {
				}
		}
		if(call==null)return null;
		if(call.getException()!=null)throw call.getException();
		return call.getResult();
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setSSL(boolean isSSL) {
		this.isSSL = isSSL;
	}
	
}
