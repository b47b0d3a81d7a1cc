/*
 * Saves a Vector with a Chinese string under folders that do not exist yet and loads it back. A
 * missing file and a file cut by three bytes must load as null. Saving below a plain file, or onto
 * a folder, must return a negative code.
 */
package com.symelio.dtp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;

public class Object2FileTest {

	@Test
	public void savesLoadsAndReportsFailures() throws Exception {
		File dir = Files.createTempDirectory("o2f").toFile();
		Vector<String> list = new Vector<String>();
		list.add("设备");
		File file = new File(dir, "new/folder/equipObj.dat");
		assertEquals(1, Object2File.saveObject2File(list, file.getPath()));
		assertEquals(list, Object2File.loadObject2File(file.getPath()));

		assertNull(Object2File.loadObject2File(new File(dir, "missing.dat").getPath()));
		try (RandomAccessFile cut = new RandomAccessFile(file, "rw")) {
			// Losing the last bytes breaks the serialized stream, so readObject throws and load
			// returns null.
			cut.setLength(cut.length() - 3);
		}
		assertNull(Object2File.loadObject2File(file.getPath()));

		File notFolder = new File(dir, "plain");
		assertTrue(notFolder.createNewFile());
		assertTrue(Object2File.saveObject2File(list, new File(notFolder, "x.dat").getPath()) < 0);
		assertTrue(Object2File.saveObject2File(list, dir.getPath()) < 0);
	}
}
