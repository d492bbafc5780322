// Stand-in for the Baidu TTS Android SDK (com.baidu.tts), a vendor jar with native libraries that
// cannot be had here: only the members the app calls. Speech goes through Android's TextToSpeech.
package com.baidu.tts.client;

public class SpeechError {

	public int code;
	public String description;

	public SpeechError(int code, String description) {
		this.code = code;
		this.description = description;
	}

	@Override
	public String toString() {
		return "(" + code + ")" + description;
	}
}
