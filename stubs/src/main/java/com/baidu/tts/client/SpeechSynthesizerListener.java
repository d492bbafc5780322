// Stand-in for the Baidu TTS Android SDK (com.baidu.tts), a vendor jar with native libraries that
// cannot be had here: only the members the app calls. Speech goes through Android's TextToSpeech.
package com.baidu.tts.client;

/** The synthesizer's callbacks; utteranceId is the text's index in its batch. */
public interface SpeechSynthesizerListener {

	void onSynthesizeStart(String utteranceId);

	void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress);

	void onSynthesizeFinish(String utteranceId);

	void onSpeechStart(String utteranceId);

	void onSpeechProgressChanged(String utteranceId, int progress);

	void onSpeechFinish(String utteranceId);

	void onError(String utteranceId, SpeechError error);
}
