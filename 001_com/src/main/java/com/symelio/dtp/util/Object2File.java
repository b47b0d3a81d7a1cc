/*
 * Writes one Serializable object to a file with Java serialization and reads it back, reporting
 * failures as codes or null rather than exceptions.
 */
package com.symelio.dtp.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 对象与文件之间的序列化读写
 */
public class Object2File {

	/**
	 * 返回 1 为成功；-1 目录无法建立，-2 写文件失败
	 */
	public static int saveObject2File(Serializable obj, String file) {
		File parent = new File(file).getAbsoluteFile().getParentFile();
		// Missing parent folders are created; if the parent path exists as a plain file, mkdirs
		// fails and -1 is returned.
		if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
			return -1;
		}
		// A path that is itself a folder passes the parent check but fails to open, which gives
		// -2.
		try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(file))) {
			oos.writeObject(obj);
		} catch (IOException e) {
			return -2;
		}
		return 1;
	}

	/**
	 * 文件不存在或者不完整时返回 null
	 */
	public static Serializable loadObject2File(String file) {
		if (file == null || !new File(file).isFile()) {
			return null;
		}
		try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file))) {
			return (Serializable) ois.readObject();
		} catch (IOException | ClassNotFoundException e) {
			return null;
		}
	}
}
