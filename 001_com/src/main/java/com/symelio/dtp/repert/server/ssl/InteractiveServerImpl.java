/*
 * Runs a TLS server that accepts connections on a configured address and port, admits only clients
 * whose IP passes CheckIPImpl against the configured list, and hands each admitted socket to a
 * Handler on a thread pool with the map of remote objects. Key path, password, address, port,
 * client list and remote objects must be set before accept reads them. run blocks in accept until
 * stop clears the flag and closes the server socket, then shuts the pool down.
 * StaticVariable.serverState becomes 1 once the socket is bound and -1 when setup fails.
 */
package com.symelio.dtp.repert.server.ssl;

import com.symelio.dtp.exception.TopRepertException;
import com.symelio.dtp.repert.StaticVariable;
import com.symelio.dtp.repert.server.CheckIPImpl;
import com.symelio.dtp.repert.server.Handler;
import com.symelio.dtp.repert.server.InteractiveServer;
import com.symelio.log.LogBean;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocket;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InteractiveServerImpl implements InteractiveServer{
	
	private static Log log = LogFactory.getLog(InteractiveServerImpl.class);
	
	/**
	 * The same map is handed to every Handler; setRemoteObjects replaces the reference rather than
	 * copying.
	 */
	private Map<String,Object> remoteObjects=new HashMap<String,Object>();//远程接口接口:实现类
	
	private int serverPort;//服务端口
	
	private SSLServerSocket serverSocket;//基于SSLSocket的服务类
	
	private String serverIp;//服务IP
	
	private List<String> clientIp;//客户端IP
	
	private String serverName;//服务名称
	
	/**
	 * Cleared by stop on another thread, so volatile lets the accept loop see it.
	 */
	private volatile boolean sign=true;//服务开关
	
	private String key = "/usr/share/dtpapp/conf/SSLKey";
	
	public void setKey(String key) {
		this.key = key;
	}

	private String password = "<keystore-password>";


	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Recreated by init on each accept call.
	 */
	public ExecutorService executorService;
	
	@Override
	public void accept() throws TopRepertException{
		log.debug("启动"+serverName+"["+
				serverIp+":"+serverPort+"]");
		init();
		InputStream in = null;
		try {
			// One password opens both the key store and the private key inside it.
			char serverKeyStorePass[] = password.toCharArray();
			char keyPassword[] = password.toCharArray();
			KeyStore serverKeyStore = KeyStore.getInstance("JKS");// 创建实例
			in = new FileInputStream(key);
			serverKeyStore.load(in, serverKeyStorePass);// 用密码打开文件
			in.close();
			KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");// 设置KeyManagerFactory
			kmf.init(serverKeyStore, keyPassword);// 用密码打开服务器证书文件
			SSLContext sslContext = SSLContext.getInstance("TLS");// 创建SSL上下文对象
			// Null trust managers and random source make the context use the platform defaults.
			sslContext.init(kmf.getKeyManagers(), null, null);// 用KeyManager初始化SSL上下文
			SSLServerSocketFactory factory = sslContext.getServerSocketFactory();// 建立SSL服务器套接字
			serverSocket = (SSLServerSocket)factory.
					createServerSocket(serverPort,0,InetAddress.getByName(serverIp));
			StaticVariable.serverState=1;
			while (sign){
				SSLSocket socket = null;
				try{
					socket=(SSLSocket)serverSocket.accept();
					socket.setSoTimeout(60000);
					String cip = socket.getInetAddress().toString().substring(1);//获得连接上的传来的IP地址
					if (new CheckIPImpl().checkIP(clientIp, cip)){ //ip地址检查
						executorService.execute(
								new Handler(serverName,socket,remoteObjects));
					}
					else{
						LogBean.write("REPERT", "error",
								"[B05010102]IP["+cip+"]不允许访问["+serverName+"]服务");
						socket.close();
						socket=null;
					}
				}catch(Exception e){
					LogBean.write("REPERT", "error",
							"[A05010101]访问["+serverName+"]失败. "+e.getMessage());
				}
			}
		} catch (IOException e){
			StaticVariable.serverState=-1;
			throw
			new TopRepertException("[A05010101]访问["+serverName+"]失败. "+
					e.getMessage(),1);
		} catch (KeyStoreException e){
			StaticVariable.serverState=-1;
			throw
			new TopRepertException("[A05010101]访问["+serverName+"]失败. "+
					e.getMessage(),1);
		} catch (NoSuchAlgorithmException e){
			StaticVariable.serverState=-1;
			throw
			new TopRepertException("[A05010101]访问["+serverName+"]失败. "+
					e.getMessage(),1);
		} catch (CertificateException e){
			StaticVariable.serverState=-1;
			throw
			new TopRepertException("[A05010101]访问["+serverName+"]失败. "+
					e.getMessage(),1);
		} catch (UnrecoverableKeyException e){
			StaticVariable.serverState=-1;
			throw
			new TopRepertException("[A05010101]访问["+serverName+"]失败. "+
					e.getMessage(),1);
		} catch (KeyManagementException e){
			StaticVariable.serverState=-1;
			throw
			new TopRepertException("[A05010101]访问["+serverName+"]失败. "+
					e.getMessage(),1);
		}
	}
	
	private void init(){
		log.debug("初始化-"+serverName);
		// The pool has 30 threads per processor, so 4 processors give 120 threads.
		executorService=Executors.newFixedThreadPool(
				Runtime.getRuntime().availableProcessors()*30);	
	}

	@Override
	public void run() {
		try {
			accept();
		} catch (TopRepertException e) {
			LogBean.write("REPERT", "error", e.getMessage());
		}
		// Runs after accept returns or fails; shutdown lets submitted handlers finish but accepts
		// no new work.
		executorService.shutdown();
	}

	public void setRemoteObjects(Map<String, Object> remoteObjects) {
		this.remoteObjects = remoteObjects;
	}

	public int getServerPort() {
		return serverPort;
	}
	
	@Override
	public void setServerPort(int serverPort) {
		this.serverPort = serverPort;
	}

	public String getServerIp() {
		return serverIp;
	}

	@Override
	public void setServerIp(String serverIp) {
		this.serverIp = serverIp;
	}
	
	@Override
	public String getServerName() {
		return serverName;
	}

	@Override
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	@Override
	public void setClientIp(List<String> clientIp) {
		this.clientIp = clientIp;
	}

	@Override
	public void stop() throws TopRepertException {
		log.debug("停止-"+serverName);
		// The flag is cleared before closing, so the accept loop, woken by the close, exits
		// instead of waiting again.
		sign=false;
		try {
			serverSocket.close();
		} catch (IOException e) {
			throw
			new TopRepertException("[A05010104]停止["+serverName+"]服务失败！"+
					e.getMessage(),23);
		}
	}
	
}
