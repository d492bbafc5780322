package com.eltevex.application;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The background music service that util/ServiceTools looks for among the running services.
 * Nothing starts or binds it yet.
 */
public class MusicAudioService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
