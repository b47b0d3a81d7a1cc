/*
 * Runs the operating system's ping command as a child process, then either returns its raw output
 * or counts reply lines that start with "64 bytes from". Each method reads stdout until end of
 * stream, then closes the stream and destroys the process in finally. I/O failures yield null,
 * zero or false. Only pingServer(String,String) checks the OS, running a plain "ping host" on
 * Windows. The other methods always pass the -c and -w options.
 */
package com.symelio.nms.dbobject.systoolmd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JPing {
	private final static Log log = LogFactory.getLog(JPing.class);



	public static void main(String[] args) {
		
		
		log.debug("Ping 执行pingServerAll()返回结果"
				+JPing.pingServerAll("192.168.7.212", "100", 5));
		
		log.debug("Ping 执行pingServer()返回结果"
				+JPing.pingServer("192.168.7.56", "7"));
		
	}
	/**
	 * ping命令， 兼容Windwos及Linux
	 * @param url
	 * @return
	 */
	public static String pingServer(String url,String pingNum){
		String str_system = System.getProperty("os.name");
		// On Windows, pingNum is ignored and the command's default packet count applies. This
		// branch always returns, so the code below runs only on other systems.
		if(str_system.toUpperCase().indexOf("WINDOWS")!=-1){//如果包含windows
			
			String[] cmd = {"ping", url};
			Process child=null;
			InputStream in=null;
			try{
				child = Runtime.getRuntime().exec(cmd);
				in = child.getInputStream();
				byte[] b = new byte[1024] ;
				int n ;
				StringBuffer buff = new StringBuffer() ;
				while ((n = in.read(b )) != -1) {

					// Each chunk is decoded with the platform default charset and appended in read
					// order.
					buff.append(new String(b, 0 , n)) ;
				}
				return buff.toString();
			}catch(IOException e){
				e.printStackTrace();
				return null ;
			}finally{
				if(in!=null){
					try{
						in.close();
					}catch(Exception exx){}
				}
				if(child!=null){
					try{
						child.destroy();
					}catch(Exception exx){}
				}
			}
			
			
		}
			
		Process child=null;
		InputStream in=null;
		// -c limits the packet count to pingNum. For example, "4" sends four requests, after which
		// the read loop reaches end of stream.
		String[] cmd = {"ping", url, "-c", pingNum};
		try{
			child = Runtime.getRuntime().exec(cmd);
			in = child.getInputStream();
			byte[] b = new byte[1024] ;
			int n ;
			StringBuffer buff = new StringBuffer() ;
			while ((n = in.read(b )) != -1) {

				buff.append(new String(b, 0 , n)) ;
			}
			return buff.toString();
		}catch(IOException e){
			e.printStackTrace();
			return null ;
		}finally{
			if(in!=null){
				try{
					in.close();
				}catch(Exception exx){}
			}
			if(child!=null){
				try{
					child.destroy();
				}catch(Exception exx){}
			}
		}
	
	}
	
	
	/**
	 * pingTest 只返回执行是否成功<br>
	 * 		如果目标可达，则返回   64 bytes from 就表示出是 有效IP。 只返回ping后的结果
	 * @param server --ask ip or ipaddress
	 * @param timeout --ask int second
	 * @param time --指ping包的数量
	 * @return 成功的包数量
	 */
	public static int pingServerAll(String server, String timeout,int time) {
		BufferedReader in = null;
		Runtime r = Runtime.getRuntime();
		
		// -c sets the packet count and -w the overall deadline in seconds. With time 5 and timeout
		// "100", at most five reply lines can be counted.
		String[] pingCommand = {"ping", server, "-c", String.valueOf(time), "-w", timeout};
        
		int i=0;
		Process p=null;
		try {
		
	        p = r.exec(pingCommand);
	        if (p == null) {
	            return i;
	        } else {
	            in = new BufferedReader(new InputStreamReader(p.getInputStream()));
	            String line = null;
	            while ((line = in.readLine()) != null) {
	            	// Only lines beginning with "64 bytes from" count as replies, so a reply line
	            	// worded differently adds nothing to the count.
	            	if(line.startsWith("64 bytes from")){
	            		i++;
	            	}
	            }
	        }
	        
	        return i;
		} catch (Exception ex) {
			ex.printStackTrace();
			return i;
		}finally{
			if(in!=null){
				try{
					in.close();
				}catch(Exception ex){}
			}
			if(p!=null)
				try{
					p.destroy();
				}catch(Exception x){}
		}
	}
	
	
	
	
	/**
	 * pingTest
	 * @param server --ask ip or ipaddress
	 * @param timeout --ask int second
	 * @return boolean
	 */
	public static boolean pingServer(String server, int timeout) {
		BufferedReader in = null;
		Runtime r = Runtime.getRuntime();
		Process p = null;
		String[] pingCommand = {"ping", server, "-c", "1", "-w", String.valueOf(timeout)};
		
		try {
		
	        p = r.exec(pingCommand);
	        if (p == null) {
	            return false;
	        } else {
	            in = new BufferedReader(new InputStreamReader(p.getInputStream()));
	            String line = null;
	            while ((line = in.readLine()) != null) {
	                if(line.startsWith("64 bytes from")){
	                     // Returns on the first reply line. The finally block then closes the
	                     // reader and destroys the process even if ping is still running.
	                     return true;
	                 }
	            }
	            
	           return false;
	        }
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}finally{
			if(in!=null){
				try{
					in.close();
				}catch(Exception ex){}
			}
			if(p!=null)
				try{
					p.destroy();
				}catch(Exception x){}
		}
	}
	
}
