/*
 * Packs a list of files into a zip archive, creating the archive's parent directories first.
 */
package com.daldeno.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

	private static final int BUFF_SIZE = 8192;

	/**
	 * Writes the files into one zip file, each as an entry under its own name; the zip carries the
	 * comment.
	 */
	public static void zipFiles(List<File> resFileList, File zipFile, String comment) throws IOException {
		File dir = zipFile.getParentFile();
		if (dir != null && !dir.exists()) {
			dir.mkdirs();
		}
		ZipOutputStream zipout = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), BUFF_SIZE));
		try {
			byte[] buffer = new byte[BUFF_SIZE];
			for (File resFile : resFileList) {
				// Entries take only the file's name, so two files with the same name in different
				// directories give duplicate entry names, which ZipOutputStream rejects with a
				// ZipException.
				zipout.putNextEntry(new ZipEntry(resFile.getName()));
				InputStream in = new FileInputStream(resFile);
				try {
					int len;
					while ((len = in.read(buffer)) != -1) {
						zipout.write(buffer, 0, len);
					}
				} finally {
					in.close();
				}
				zipout.closeEntry();
			}
			zipout.setComment(comment);
		} finally {
			// Closing in finally also closes the underlying file stream when an entry fails part
			// way; the archive is then left incomplete.
			zipout.close();
		}
	}
}
