/*
 * Builds the matched-results notification only when the payload has a nonzero service request id
 * that is not yet in the viewed-requests table. It starts a background load of that request's
 * matches first, whether or not the notification is then shown. Tap and View Pros targets are
 * built with the platform TaskStackBuilder. They are kept apart by distinct request codes and
 * report different open events. Returning null in the skip cases makes the inherited
 * sendNotification show and log nothing.
 */
package com.norrino.consumer.notification.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import com.norrino.consumer.R;
import com.norrino.consumer.notification.HaExpandableNotificationBuilder;
import com.norrino.consumer.notification.HaNotificationType;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.consumer.webservice.srpath.ServiceRequestAndMatchesService;

import timber.log.Timber;

public class MatchedResultsPushNotificationSender extends DefaultPushNotificationSender implements PushNotificationSender {

    /**
     * Distinct request codes keep the tap and View Pros PendingIntents separate even though their
     * intents differ only in extras.
     */
    public static final int MATCHED_RESULTS_NOTIFICATION_DEFAULT_REQUEST_CODE = 9138515;
    public static final int MATCHED_RESULTS_NOTIFICATION_VIEW_PROS_REQUEST_CODE = 9138516;

    @Override
    protected Notification buildNotification(Context context,
                                             String title,
                                             String message,
                                             String deepLinkUrl,
                                             HaMessage remoteMessage) {

        // 0 covers both an absent id and an unparsable one.
        long tagServiceRequestId = remoteMessage.getLongExtra(PushNotificationDataFields.SERVICE_REQUEST_ID, 0);
        if (tagServiceRequestId != 0) {
            // eager load the match request in the background
            ServiceRequestAndMatchesService.doLoadMatchesForServiceRequestInBackground(context,tagServiceRequestId );


                // don't fire the notification if the user has already read this Service request
                if(!ManagerFactory.getInstance().getDb().viewedServiceRequestsDao().isInDbSynchronous(tagServiceRequestId)) {
                    // Reached only when the synchronous lookup in the viewed table finds no record
                    // of the id.
                    Timber.v("MatchedResultsPushNotificationSender showing notification because " + tagServiceRequestId + " was not in the viewed database");
                    // create an intent for the view list and another for viewing this.

                    // This intent is used if the notification is tapped
                    Intent defaultIntent = createLaunchIntentForDeepLink(context, deepLinkUrl).putExtra("NOTIFICATION_TYPE_EXTRA", getNotificationType().name())
                            .putExtra("NOTIFICATION_TAG_EXTRA", getNotificationTag())
                            .putExtra("REPORTING_OPEN_EVENT_NAME_EXTRA", "Push - Matched Results Load Default");

                    // Same target as the tap intent. Only the reporting event name differs.
                    Intent viewProsIntent = createLaunchIntentForDeepLink(context, deepLinkUrl)
                            .putExtra("NOTIFICATION_TYPE_EXTRA", getNotificationType().name())
                            .putExtra("NOTIFICATION_TAG_EXTRA", getNotificationTag())
                            .putExtra("REPORTING_OPEN_EVENT_NAME_EXTRA", "Push - Matched Results Load View Pros");

                    PendingIntent contentIntent = TaskStackBuilder.create(context)
                            .addNextIntentWithParentStack(defaultIntent)
                            .getPendingIntent(MATCHED_RESULTS_NOTIFICATION_DEFAULT_REQUEST_CODE, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    PendingIntent viewProsPendingIntent = TaskStackBuilder.create(context)
                            .addNextIntentWithParentStack(viewProsIntent)
                            .getPendingIntent(MATCHED_RESULTS_NOTIFICATION_VIEW_PROS_REQUEST_CODE, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    // The expanded view's tap goes to View Pros, while the collapsed view's tap
                    // uses the default intent.
                    return new HaExpandableNotificationBuilder(context, getNotificationType().getNotificationChannel())
                            .setContentIntent(contentIntent)
                            .setTitle(title)
                            .setMessage(message)
                            .setTopIconResource(R.drawable.ic_avatar_pro)
                            .addActionButton(R.string.notification_matched_results_view_pros_button,viewProsPendingIntent)
                            .setBigContentIntent(viewProsPendingIntent)
                            .build();

                } else{
                    Timber.v("MatchedResultsPushNotificationSender skipping notification because " + tagServiceRequestId + " was in the viewed database");
                }
            } else {
                Timber.v("MatchedResultsPushNotificationSender skipping notification because there was no SR tag");
            }

            // Null tells sendNotification to show and log nothing.
            return null;
        }

    @Override
    protected HaNotificationType getNotificationType() {
        return HaNotificationType.MATCHED_RESULTS;
    }

    @Override
    public String getMessagePostedReportingEvent() {
        return "Push - Matched Results Load Posted";
    }

    /**
     * @return the tag used for matched results notifications
     */
    @Override
    protected String getNotificationTag() {
        // The tag is the key name itself, the same string for every matched-results notification,
        // not the request id value.
        return PushNotificationDataFields.SERVICE_REQUEST_ID;
    }
}
