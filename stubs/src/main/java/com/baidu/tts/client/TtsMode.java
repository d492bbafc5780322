// Stand-in for the Baidu TTS Android SDK (com.baidu.tts), a vendor jar with native libraries that
// cannot be had here: only the members the app calls. Speech goes through Android's TextToSpeech.
package com.baidu.tts.client;

/** MIX: online synthesis with the offline engine as fallback. */
public enum TtsMode {
	MIX
}
