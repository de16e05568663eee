/*
 * Runs as JobIntentService work after device boot. It first restores the consumer from the
 * database if none is loaded, then has the abandoned-cart and follow-up popup notification
 * managers reschedule their alarms.
 */
package com.norrino.consumer.notification.local;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.norrino.consumer.services.ServiceJobId;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import timber.log.Timber;

/**
 * Takes action after a device boot-up.
 */
public class HaBootBackgroundIntentService extends JobIntentService {

	/**
	 * Enqueues the work under the job id from ServiceJobId's ordinal; enqueueWork expects the same
	 * id on every call for this class.
	 */
	public static void doRunService(Context context) {

		enqueueWork(
				context,
				HaBootBackgroundIntentService.class,
				ServiceJobId.HaBootBackgroundIntentService.ordinal(),
				new Intent(context, HaBootBackgroundIntentService.class));
	}

	@Override
	protected void onHandleWork(Intent intent) {
		Timber.v("HaBootBackgroundIntentService.onHandleIntent called");

		// Load the consumer from the DB if it hasn't been loaded yet
		if (ManagerFactory.getInstance().getAuthenticationRepository().getConsumer() == null) {
			Timber.v("HaBootBackgroundIntentService.onHandleIntent didn't have a consumer - loading from DB");
			// Looks the consumer up by the cached entity id, so the rescheduling below runs with a
			// consumer set.
			ManagerFactory.getInstance().getAuthenticationRepository().setConsumer(ManagerFactory.getInstance().getDb().consumerDao().getFromDB(ManagerFactory.getInstance().getAuthenticationRepository().getCachedEntityIdAsLong()));
		}

		// Schedule abandoned cart notification
		ManagerFactory.Companion.getInstance().getAbandonedCartNotificationManager().onDeviceReboot();

		// Schedule the follow up popup
		new FollowUpPopupNotificationManager(this).onDeviceReboot();
	}

}
