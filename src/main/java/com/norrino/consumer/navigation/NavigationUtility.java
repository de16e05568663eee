/*
 * Wraps an activity intent in a PendingIntent whose task stack adds the activity's declared parent
 * activities first, so Back walks up through them; reusing a requestCode updates the earlier
 * PendingIntent's extras.
 */
package com.norrino.consumer.navigation;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

public class NavigationUtility {

	public static PendingIntent createPendingIntentWithBackStack(Context context, Intent startActivityIntent, int requestCode) {
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		stackBuilder.addNextIntentWithParentStack(startActivityIntent);
		return stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
	}

}
