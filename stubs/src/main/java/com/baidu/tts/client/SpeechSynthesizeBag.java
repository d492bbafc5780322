// Stand-in for the Baidu TTS Android SDK (com.baidu.tts), a vendor jar with native libraries that
// cannot be had here: only the members the app calls. Speech goes through Android's TextToSpeech.
package com.baidu.tts.client;

/** One text of a batchSpeak. */
public class SpeechSynthesizeBag {

	private String text;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
