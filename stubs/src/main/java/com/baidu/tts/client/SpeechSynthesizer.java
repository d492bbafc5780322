// Stand-in for the Baidu TTS Android SDK (com.baidu.tts), a vendor jar with native libraries that
// cannot be had here: only the members the app calls. Speech goes through Android's TextToSpeech.
package com.baidu.tts.client;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.baidu.tts.auth.AuthInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Speaks texts in order and reports each one's progress to the listener. Nothing is spoken
 * unless auth accepts the app's keys: the app id must be Baidu's numeric id and the API and
 * secret keys letters and digits, so unset or placeholder keys are refused.
 */
public class SpeechSynthesizer {

	public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
	public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";
	public static final String PARAM_TTS_LICENCE_FILE = "tts_licence_file";
	public static final String PARAM_SPEAKER = "spk";
	public static final String PARAM_MIX_MODE = "mix_mode";
	public static final String MIX_MODE_DEFAULT = "DEFAULT";

	/** Error codes of the results and of SpeechError. */
	private static final int ERROR_NOT_AUTHORIZED = -1;
	private static final int ERROR_NOT_INITIALIZED = -2;
	private static final int ERROR_SPEAK = -3;

	private static SpeechSynthesizer instance;

	private Context context;
	private SpeechSynthesizerListener listener;
	private final Map<String, String> params = new HashMap<String, String>();
	private String appId, apiKey, secretKey;
	private TextToSpeech tts;
	private boolean ready;
	private List<SpeechSynthesizeBag> batch = new ArrayList<SpeechSynthesizeBag>();
	private int current;

	public static synchronized SpeechSynthesizer getInstance() {
		if (instance == null) {
			instance = new SpeechSynthesizer();
		}
		return instance;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
		this.listener = listener;
	}

	public int setParam(String key, String value) {
		params.put(key, value);
		return 0;
	}

	public int setAppId(String appId) {
		this.appId = appId;
		return 0;
	}

	public int setApiKey(String apiKey, String secretKey) {
		this.apiKey = apiKey;
		this.secretKey = secretKey;
		return 0;
	}

	public AuthInfo auth(TtsMode mode) {
		return new AuthInfo(appId != null && appId.matches("[0-9]+")
				&& apiKey != null && apiKey.matches("[A-Za-z0-9]+")
				&& secretKey != null && secretKey.matches("[A-Za-z0-9]+"));
	}

	/** Starts Android's speech engine once the keys are accepted; 0 on success. */
	public int initTts(TtsMode mode) {
		if (!auth(mode).isSuccess()) {
			return ERROR_NOT_AUTHORIZED;
		}
		tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				ready = status == TextToSpeech.SUCCESS;
			}
		});
		tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
			@Override
			public void onStart(String utteranceId) {
				current = Integer.parseInt(utteranceId);
				listener.onSynthesizeStart(utteranceId);
				listener.onSpeechStart(utteranceId);
			}

			@Override
			public void onAudioAvailable(String utteranceId, byte[] audio) {
				listener.onSynthesizeDataArrived(utteranceId, audio, 0);
			}

			@Override
			public void onRangeStart(String utteranceId, int start, int end, int frame) {
				listener.onSpeechProgressChanged(utteranceId, end);
			}

			@Override
			public void onDone(String utteranceId) {
				listener.onSynthesizeFinish(utteranceId);
				listener.onSpeechFinish(utteranceId);
			}

			@Override
			public void onError(String utteranceId) {
				listener.onError(utteranceId, new SpeechError(ERROR_SPEAK, "speech engine error"));
			}
		});
		return 0;
	}

	/** Speaks the texts one after another; each one's utteranceId is its index. */
	public int batchSpeak(List<SpeechSynthesizeBag> bags) {
		batch = new ArrayList<SpeechSynthesizeBag>(bags);
		return speakFrom(0);
	}

	private int speakFrom(int index) {
		if (tts == null || !ready) {
			for (int i = index; i < batch.size(); i++) {
				listener.onError(String.valueOf(i), new SpeechError(ERROR_NOT_INITIALIZED, "tts not initialized"));
			}
			return ERROR_NOT_INITIALIZED;
		}
		current = index;
		for (int i = index; i < batch.size(); i++) {
			if (tts.speak(batch.get(i).getText(), TextToSpeech.QUEUE_ADD, null, String.valueOf(i)) != TextToSpeech.SUCCESS) {
				return ERROR_SPEAK;
			}
		}
		return 0;
	}

	/** Stops speaking; resume starts again with the text that was being spoken. */
	public int pause() {
		if (tts != null) {
			tts.stop();
		}
		return 0;
	}

	public int resume() {
		return speakFrom(current);
	}

	public int stop() {
		if (tts != null) {
			tts.stop();
		}
		batch = new ArrayList<SpeechSynthesizeBag>();
		current = 0;
		return 0;
	}

	public void release() {
		if (tts != null) {
			tts.shutdown();
			tts = null;
		}
		ready = false;
	}
}
