/*
 * When an SMBaseActivity reports that it was opened from a notification, clears that notification
 * and logs its open event once. The notification type and optional tag come from intent extras.
 * The event name comes from another extra, and a boolean extra written back into the intent marks
 * the event as logged.
 */
package com.norrino.consumer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.norrino.consumer.notification.HaNotificationManager;
import com.norrino.consumer.notification.HaNotificationType;
import com.norrino.consumer.utility.DefaultActivityLifecycleCallbacks;
import com.norrino.library.logging.RLog;
import com.norrino.library.utils.StringUtils;

import timber.log.Timber;

public class NotificationLifecycleCallbacks extends DefaultActivityLifecycleCallbacks {

  @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    if (activity instanceof SMBaseActivity) {
      SMBaseActivity smBaseActivity = (SMBaseActivity)activity;

      if (smBaseActivity.isFromNotification()) {
        String notificationTag = null;
        String eventName;

        Intent intent = activity.getIntent();
        if (intent.hasExtra("NOTIFICATION_TYPE_EXTRA") && !StringUtils.isEmpty(intent.getStringExtra("NOTIFICATION_TYPE_EXTRA"))) {
          // A missing or empty tag leaves notificationTag null, and it is passed to
          // cancelNotification as null.
          if (intent.hasExtra("NOTIFICATION_TAG_EXTRA") && !StringUtils.isEmpty(intent.getStringExtra("NOTIFICATION_TAG_EXTRA"))) {
            notificationTag = intent.getStringExtra("NOTIFICATION_TAG_EXTRA");
          }

          // valueOf throws IllegalArgumentException unless the extra is exactly the name of a
          // HaNotificationType constant.
          HaNotificationManager.getInstance().cancelNotification(activity, HaNotificationType.valueOf(intent.getStringExtra("NOTIFICATION_TYPE_EXTRA")), notificationTag);
        }
        else {
          Timber.w("Had a notification but no type, so did not cancel it");
        }

        if (intent.hasExtra("REPORTING_OPEN_EVENT_NAME_EXTRA") && !intent.getBooleanExtra("REPORTING_OPEN_EVENT_WAS_LOGGED_EXTRA", false)) {
          eventName = intent.getStringExtra("REPORTING_OPEN_EVENT_NAME_EXTRA");
          RLog.event(eventName);
          // A recreated activity receives the same intent, so this flag stops the event from being
          // logged twice.
          intent.putExtra("REPORTING_OPEN_EVENT_WAS_LOGGED_EXTRA", true);
        }
        else {
          Timber.w("Had a notification but no event, so did not log it");
        }
      }
    }
  }
}
