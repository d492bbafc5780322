// Stand-in for the Baidu TTS Android SDK (com.baidu.tts), a vendor jar with native libraries that
// cannot be had here: only the members the app calls. Speech goes through Android's TextToSpeech.
package com.baidu.tts.auth;

/** The result of SpeechSynthesizer.auth. */
public class AuthInfo {

	private final boolean success;
	public AuthInfo(boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}
}
