/*
 * Prepares and starts the speech synthesizer in mixed mode. initialEnv must run first: it picks a
 * directory on external storage and copies the text model, the male speech model and the license
 * from assets into it, keeping any copies already there. initialTts then points the synthesizer at
 * those three files, sets the credentials, speaker and mix strategy, stores the authorisation
 * outcome in message and initialises the engine. getmSpeechSynthesizer exposes the engine for
 * speaking.
 */
package com.eltevex.util;

import android.content.Context;
import android.os.Environment;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SpeackUtil {

	private static final String SPEECH_MALE_MODEL_NAME = "bd_etts_speech_male.dat";
	private static final String TEXT_MODEL_NAME = "bd_etts_text.dat";
	private static final String LICENSE_FILE_NAME = "temp_license";

	private static final String SAMPLE_DIR_NAME = "baiduTTS";

	private SpeechSynthesizer mSpeechSynthesizer;

	private String mSampleDirPath;
	/**
	 * Null until initialTts runs, after which it holds the authorisation result text.
	 */
	private String message;

	// 上下文
	private Context context;

	private SpeechSynthesizerListener listener;

	public SpeackUtil(Context mContext, SpeechSynthesizerListener mListener) {
		this.context = mContext;
		this.listener = mListener;

	}

	public SpeechSynthesizer getmSpeechSynthesizer() {
		return mSpeechSynthesizer;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * If initialEnv has not run, mSampleDirPath is null, so every file path here starts with
	 * "null/".
	 */
	public void initialTts() {
		mSpeechSynthesizer = SpeechSynthesizer.getInstance();
		mSpeechSynthesizer.setContext(context);
		mSpeechSynthesizer.setSpeechSynthesizerListener(listener);
		// 文本模型文件路径
		mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE,
				mSampleDirPath + "/" + TEXT_MODEL_NAME);
		// 声学模型文件路径
		mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, mSampleDirPath + "/"
				+ SPEECH_MALE_MODEL_NAME);

		// 授权文件路径
		mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_LICENCE_FILE, mSampleDirPath + "/"
				+ LICENSE_FILE_NAME);

		// App ID
		mSpeechSynthesizer.setAppId("YOUR_APP_ID");

		// API Key 与 Secret Key
		mSpeechSynthesizer.setApiKey("YOUR_API_KEY", "YOUR_SECRET_KEY");

		// 发音人
		mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "3");
		// 设置Mix模式的合成策略
		mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);
		// 授权检测
		AuthInfo authInfo = mSpeechSynthesizer.auth(TtsMode.MIX);

		// initTts below runs whether or not authorisation succeeded; only message differs.
		if (authInfo.isSuccess()) {
			message = "播放成功";
		} else {
			message = "播放失败";
		}

		// 初始化tts
		mSpeechSynthesizer.initTts(TtsMode.MIX);

	}

	public void initialEnv() {
		if (mSampleDirPath == null) {
			String sdcardPath = Environment.getExternalStorageDirectory()
					.toString();
			mSampleDirPath = sdcardPath + "/" + SAMPLE_DIR_NAME;
		}
		// The directory is created first because FileOutputStream cannot create missing parent
		// folders.
		makeDir(mSampleDirPath);
		copyFromAssetsToSdcard(false, SPEECH_MALE_MODEL_NAME, mSampleDirPath
				+ "/" + SPEECH_MALE_MODEL_NAME);
		copyFromAssetsToSdcard(false, TEXT_MODEL_NAME, mSampleDirPath + "/"
				+ TEXT_MODEL_NAME);

		copyFromAssetsToSdcard(false, LICENSE_FILE_NAME, mSampleDirPath + "/"
				+ LICENSE_FILE_NAME);
	}

	private void makeDir(String dirPath) {
		File file = new File(dirPath);
		if (!file.exists()) {
			file.mkdirs();
		}
	}

	private void copyFromAssetsToSdcard(boolean isCover, String source,
			String dest) {
		File file = new File(dest);
		// With isCover false an existing destination is left untouched; with isCover true it is
		// always overwritten.
		if (isCover || (!isCover && !file.exists())) {
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				is = context.getResources().getAssets().open(source);
				String path = dest;
				fos = new FileOutputStream(path);
				byte[] buffer = new byte[1024];
				int size = 0;
				// read returns -1 at the end of the stream, which ends the loop; a return of 0
				// writes nothing and reads again.
				while ((size = is.read(buffer, 0, 1024)) >= 0) {
					fos.write(buffer, 0, size);
				}
			} catch (FileNotFoundException e) {
				// FileNotFoundException, from a missing asset or an unwritable destination, is
				// caught before the IOException branch, so no file is deleted for it.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				// A failure after the output file was opened deletes the partial copy, so the next
				// run copies it again instead of keeping a truncated file.
				if (fos != null) {
					file.delete();
				}
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

}
