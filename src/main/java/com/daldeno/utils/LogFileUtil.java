/*
 * Provides a singleton, created on first use, for storage paths, ANR trace copying, log zipping,
 * logging and MD5 helpers. Paths are built under external storage when it is mounted, and
 * otherwise under the context's files directory, so setContext must run before those fallbacks are
 * reached. The three-argument addLog finds its caller's method and line, then hands a formatted
 * message to the four-argument addLog. That overload shapes the entry according to className and
 * passes an encrypted string to the logger, but only once PropertyConfigurator.isConfigure is set.
 */
package com.daldeno.utils;

import android.content.Context;
import android.util.Log;

import com.daldeno.phone.mgr.SDKConstants;
import com.bellavia.ucc.zlib.Logger;
import com.bellavia.ucc.zlib.LoggerFactory;
import com.bellavia.ucc.zlib.appender.FileAppender;
import com.bellavia.ucc.zlib.config.PropertyConfigurator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/*
 * LogFileUtil 
 * 
 * 输出到Android  文件系统中
 * 
 * 写日志文件
 * 
 * 建立目录
 * 
 */
public class LogFileUtil {

	private static LogFileUtil INSTANCE = null;

	private static final Logger logger = LoggerFactory.getLogger(LogFileUtil.class);

	public static boolean DEBUG = false;

	private LogFileUtil() {

	}

	public static LogFileUtil getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new LogFileUtil();
		}
		return INSTANCE;
	}

	public void setContext(Context context) {
		mContext = context;
	}

	public Context mContext = null;

	/**
	 * Returns null when external storage is not mounted. Otherwise it copies /data/anr/traces.txt
	 * one character at a time into baseDir/trace.txt. baseDir is not created here, and any failure
	 * is swallowed.
	 */
	public File loadAnrShell(String sd_appName) {
		File res = null;
		if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			File sdCardDir = android.os.Environment.getExternalStorageDirectory();
			String baseDir = sdCardDir.getPath() + "/" + SDKConstants.SORTWARE_COMPANY + "/" + sd_appName;

			FileReader in = null;
			FileWriter out = null;
			try {
				File trace = new File("/data/anr/traces.txt"); // 指定要读取的文件名
				if (trace.exists()) { // 判断文件是否存在
					in = new FileReader(trace);
					out = new FileWriter(baseDir + "/" + "trace.txt");
					int c;
					while ((c = in.read()) != -1) {
						out.write(c);
					}
				}
			} catch (Exception e) {
			} finally {
				if (in != null)
					try {
						in.close();
					} catch (Exception e) {
					}
				if (out != null)
					try {
						out.close();
					} catch (Exception e) {
					}
			}
			// The result depends only on whether trace.txt exists, so a copy left by an earlier
			// call is still returned when this call copied nothing.
			res = new File(baseDir + "/trace.txt");
			if (!res.exists()) {
				res = null;
			}

		}
		return res;
	}

	/**
	 * Returns the directory that holds the zip, not the zip file's own path, and returns "" on any
	 * failure. The list version below behaves the same way.
	 */
	public String zipLogFiles(File file, String zipfileName) {
		String zipPath = "";

		try {
			zipPath = getLogPath();
			File zipFile = new File(zipPath + zipfileName);

			List<File> resFileList = new ArrayList<File>();
			resFileList.add(file);

			ZipUtils.zipFiles(resFileList, zipFile, "logs");

		} catch (Exception e) {

			e.printStackTrace();
			zipPath = "";
		}

		return zipPath;
	}

	/**
	 * zip 多个文件
	 * 
	 * @param files
	 * @param zipfileName
	 * @return
	 */
	public String zipLogFiles(List<File> files, String zipfileName) {
		String zipPath = "";

		try {
			zipPath = getLogPath();
			File zipFile = new File(zipPath + zipfileName);

			ZipUtils.zipFiles(files, zipFile, "logs");

		} catch (Exception e) {

			e.printStackTrace();
			zipPath = "";
		}

		return zipPath;
	}

	/**
	 * 获取SD卡路径
	 * 
	 * @return
	 */
	public String getSdCordPath() {
		// Empty string when external storage is not mounted.
		String result = "";
		if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			File sdCardDir = android.os.Environment.getExternalStorageDirectory();
			result = sdCardDir.getPath();
		}
		return result;
	}

	/**
	 * 获取app路径
	 * 
	 * @return
	 */
	public String getAppPath() {
		// The fallback branch dereferences mContext, so it depends on setContext having been
		// called.
		String result = "";
		if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			File sdCardDir = android.os.Environment.getExternalStorageDirectory();
			result = sdCardDir.getPath() + "/" + SDKConstants.SORTWARE_COMPANY + "/";
		} else {
			result = mContext.getFilesDir().getPath() + "/";
		}
		return result;
	}

	/**
	 * 获取临时文件
	 */
	public String getTempPath() {
		// Uses mkdirs because the app directory may not exist yet. The .nomedia marker is written
		// only when the directory is first created. An IOException is ignored and the path is
		// still returned.
		String tmpDir = getAppPath() + "temp/";
		try {
			File baseDir = new File(tmpDir);
			if (!baseDir.exists()) {
				baseDir.mkdirs();
				new File(tmpDir, ".nomedia").createNewFile();
			}
		} catch (IOException e) {
		}
		return tmpDir;
	}

	/**
	 * 获取日志存储路径
	 * 
	 * @return
	 */
	private String getLogPath() {
		// External storage adds the SORTWARE_TYPE subdirectory; the internal fallback is the files
		// directory itself.
		String result = "";
		if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			File sdCardDir = android.os.Environment.getExternalStorageDirectory();
			result = sdCardDir.getPath() + "/" + SDKConstants.SORTWARE_COMPANY + "/" + SDKConstants.SORTWARE_TYPE
					+ "/";

		} else {
			result = mContext.getFilesDir().getPath() + "/";
		}

		return result;
	}

	/**
	 * 获取语音存储的绝对路径
	 * 
	 * @return
	 */
	public String getVoicePath() {
		// Uses mkdir, so the voice directory is created only if the app directory already exists.
		// getVideoPath below works the same way.
		String voicePath = getAppPath() + "voice/";
		File voiceDir = new File(voicePath);
		if (!voiceDir.exists()) {
			voiceDir.mkdir();
		}
		return voicePath;
	}

	/**
	 * 获取视频存储的绝对路径
	 * 
	 * @return
	 */
	public String getVideoPath() {
		String videoPath = getAppPath() + "video/";
		File videoDir = new File(videoPath);
		if (!videoDir.exists()) {
			videoDir.mkdir();
		}
		return videoPath;
	}

	/**
	 * 获取日志生成文件
	 * 
	 * @return
	 */
	public File getLogFile() {
		// 取第一个输出器的日志文件
		FileAppender fa = (FileAppender) logger.getAppender(0);
		// The cast requires the logger's first appender to be a FileAppender.
		return fa.getLogFile();
	}

	

	/**
	 * 记录应用日志(方法名)
	 * 
	 * @param logMsg
	 *            备注
	 * @param tag
	 *            标签
	 * @param error
	 */
	public synchronized void addLog(String logMsg, String tag, Throwable error) {
		// In a fresh Throwable, index 0 is this method and index 1 is its direct caller. A call
		// from PhoneMgr.setMicrophoneMute therefore produces "[setMicrophoneMute][n]:=== mute =
		// true", tagged with PhoneMgr's class name.
		StackTraceElement ste = new Throwable().getStackTrace()[1];

		String cName = ste.getClassName();
		int line = ste.getLineNumber();
		// 获取方法名
		String mName = ste.getMethodName();

		// The real caller class fills className, so the "NEW" and "ULog" formats are reached only
		// by calling the four-argument overload directly.
		addLog("[" + mName + "][" + line + "]:" + logMsg, cName, tag, error);

	}

	/**
	 * 记录应用日志(方法名)
	 * 
	 * @param logMsg
	 *            备注
	 * @param className
	 *            类名
	 * @param tag
	 *            标签
	 * @param error
	 */
	public synchronized void addLog(String logMsg, String className, String tag, Throwable error) {

		// 日志输出管理器
		FileOutputStream fos = null;

		StringBuffer logBuffer = new StringBuffer();
		try {

			// 调试环境则将错误信息打印到控制台
			if (error != null && DEBUG) {
				error.printStackTrace();
			}

			// Until the configurator reports it is configured, no entry is built or written and no
			// Log.d echo happens. Only the printStackTrace above can still run.
			if (PropertyConfigurator.isConfigure) {
				// 正式环境记入log文件
				if (error == null && DEBUG) {
					Log.d(tag, logMsg);
				}

				// "NEW" writes the message followed by a separator line and a blank line. "ULog"
				// writes the message unchanged. Any other name writes the error details, if any,
				// then a tab, "[className]" and the message.
				if ("NEW".equals(className)) {
					logBuffer.append("\r\n");
					logBuffer.append(logMsg);
					logBuffer
							.append("==================================================================================");
					logBuffer.append("\r\n");
					logBuffer.append("\r\n");
				} else if ("ULog".equals(className)) {
					logBuffer.append(logMsg);
				} else {
					if (error != null) {
						// 在发生错误的行添加堆栈信息
						StackTraceElement[] messages = error.getStackTrace();
						int length = messages.length;

						logBuffer.append("\r\n" + logMsg + " ERROR:\r\n" + error.toString() + "\r\n");

						for (int i = 0; i < length; i++) {
							logBuffer.append(messages[i].toString() + "\r\n");
						}
						// 打印Caused by
						Throwable cause = error.getCause();
						// Only the first level of cause is written; deeper causes are dropped.
						if (cause != null) {
							logBuffer.append("Caused by: " + cause.toString() + "\r\n");

							StackTraceElement[] causeMessages = cause.getStackTrace();

							for (int i = 0; i < causeMessages.length; i++) {
								logBuffer.append(causeMessages[i].toString() + "\r\n");
							}

						}
					}
					logBuffer.append("\t[" + className + "]");
					logBuffer.append(logMsg + "\r\n");
				}

				// The whole entry is encrypted before it reaches the logger, and any exception
				// while building or writing it is ignored.
				logger.debug(LogCrypto.encrypt(logBuffer.toString()));
			}

		} catch (Exception e) {
			// 忽略记录日志时的异常
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}

	}

	/**
	 * 计算文件MD5值
	 */
	public String getFileMD5(File file) {
		// Returns null for directories and missing paths, and also if reading fails.
		if (!file.isFile()) {
			return null;
		}
		MessageDigest digest = null;
		FileInputStream in = null;
		byte buffer[] = new byte[1024];
		int len;
		try {
			digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			while ((len = in.read(buffer, 0, 1024)) != -1) {
				digest.update(buffer, 0, len);
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		// Signum 1 keeps the digest positive, and %032x restores leading zeros so the result is
		// always 32 hex digits.
		BigInteger bigInt = new BigInteger(1, digest.digest());
		return String.format("%032x", bigInt);
	}

	/**
	 * 计算字符串MD5值
	 * 
	 * @throws Exception
	 */
	public String getStringMD5(String in) throws Exception {
		String result = null;
		MessageDigest digest = MessageDigest.getInstance("MD5");
		// getBytes uses the platform default charset, so non-ASCII input hashes according to that
		// charset.
		digest.update(in.getBytes());
		byte[] b = digest.digest();
		StringBuffer buf = new StringBuffer("");
		for (int offset = 0; offset < b.length; offset++) {
			// Bytes are signed, so adding 256 maps -1 to 255 ("ff"). Values below 16 get a leading
			// zero, so 10 becomes "0a" and each byte yields two digits.
			int i = b[offset];
			if (i < 0)
				i += 256;
			if (i < 16)
				buf.append("0");
			buf.append(Integer.toHexString(i));
		}
		result = buf.toString();
		return result;
	}

	/**
	 * 自动将文件大小变成合适大小
	 * 
	 * @param fileS
	 * @return
	 */
	public String formetFileSize(long fileS) {
		// The thresholds are 1024, 1024² and 1024³. For example, 1536 gives "1.50K" and 512 gives
		// "512.00B". The "#.00" pattern drops a leading zero, so 0 gives ".00B".
		String fileSizeString = "";
		DecimalFormat df = new DecimalFormat("#.00");
		if (fileS < 1024) {
			fileSizeString = df.format((double) fileS) + "B";
		} else if (fileS < 1048576) {
			fileSizeString = df.format((double) fileS / 1024) + "K";
		} else if (fileS < 1073741824) {
			fileSizeString = df.format((double) fileS / 1048576) + "M";
		} else {
			fileSizeString = df.format((double) fileS / 1073741824) + "G";
		}
		return fileSizeString;
	}

}
