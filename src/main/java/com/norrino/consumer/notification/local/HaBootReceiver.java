package com.norrino.consumer.notification.local;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

/**
 * Receives the device boot broadcast and starts the boot background work.
 */
public class HaBootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Timber.v("HaBootReceiver.onReceive called");

		// The work is handed to a JobIntentService because onReceive runs on the main thread and
		// must return quickly.
		HaBootBackgroundIntentService.doRunService(context);
	}

}
