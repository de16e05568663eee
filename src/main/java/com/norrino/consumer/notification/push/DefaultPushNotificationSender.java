/*
 * Base push handler. sendNotification pulls a title, message and deep link from the payload
 * through fallback keys, asks buildNotification for a Notification, shows it through
 * HaNotificationManager under the type and tag, and then logs the posted event. Subclasses change
 * the result by overriding buildNotification, getNotificationType, getNotificationTag and
 * getMessagePostedReportingEvent. Deep links are routed to an activity in the com.norrino.consumer
 * package or to the app's default action.
 */
package com.norrino.consumer.notification.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.TaskStackBuilder;

import com.norrino.consumer.R;
import com.norrino.consumer.navigation.NavigationHelper;
import com.norrino.consumer.notification.HaExpandableNotificationBuilder;
import com.norrino.consumer.notification.HaNotificationManager;
import com.norrino.consumer.notification.HaNotificationType;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.utils.StringUtils;

import timber.log.Timber;

public class DefaultPushNotificationSender implements PushNotificationSender {

    /**
     * Overwritten on every sendNotification call, so an instance holds only the latest message.
     */
    protected HaMessage remoteMessage;

    @Override
    public Notification sendNotification(Context context, HaMessage remoteMessage) {
        this.remoteMessage = remoteMessage;

        String from = remoteMessage.getFrom();
        String title = remoteMessage.getStringExtra(PushNotificationDataFields.TITLE);
        // An empty or missing title falls back to the app name.
        if(TextUtils.isEmpty(title)){
            title = context.getString(R.string.app_name);
        }

        String message = remoteMessage.getStringExtra(PushNotificationDataFields.BODY);
        // Message keys are tried in order body, message, alert, and the first non-empty value
        // wins. A payload carrying only alert gets its text from alert.
        if(TextUtils.isEmpty(message)){
            message = remoteMessage.getStringExtra(PushNotificationDataFields.MESSAGE);
        }
        //Support for non-{body} payload
        if(TextUtils.isEmpty(message)){
            message = remoteMessage.getStringExtra(PushNotificationDataFields.ALERT);
        }

        // Deep-link keys are tried in order deepLink, pushLink, p_dl. Each one passes through
        // processDeepLink before the emptiness check.
        String deepLinkUrl = processDeepLink(remoteMessage.getStringExtra(PushNotificationDataFields.DEEP_LINK));
        if(TextUtils.isEmpty(deepLinkUrl)){
            deepLinkUrl = processDeepLink(remoteMessage.getStringExtra(PushNotificationDataFields.PUSH_LINK));
        }
        //Support for responsys responses
        if(TextUtils.isEmpty(deepLinkUrl)){
            deepLinkUrl = processDeepLink(remoteMessage.getStringExtra(PushNotificationDataFields.RESPONSYS_DEEP_LINK));
        }

        Timber.d("PUSH Message received from %s: %s with deep link %s", from, message, deepLinkUrl);

        // Without message text nothing is built or shown, and the method returns null.
        if (!TextUtils.isEmpty(message)) {
            Notification notification = buildNotification(context, title, message, deepLinkUrl, remoteMessage);
            // buildNotification may return null to suppress the notification. Then nothing is
            // shown or logged, and null is returned.
            if (notification != null) {
                HaNotificationManager.getInstance().showNotification(
                        context, getNotificationType(), getNotificationTag(), notification);
                // An empty event name means no posted event is logged. That is the default here.
                if(!StringUtils.isEmpty(getMessagePostedReportingEvent())) {
                    ManagerFactory.getInstance().getEventLogger().event(getMessagePostedReportingEvent());
                }
            }
            return notification;
        } else {
            Timber.d("Skipping PUSH Message due to no message found");
        }

        return null;
    }

    protected HaNotificationType getNotificationType() {
        return HaNotificationType.DEFAULT;
    }

    /**
     * Default layout: one tap target with request code 0 and no action buttons.
     */
    protected Notification buildNotification(Context context, String title, String message, String deepLinkUrl, HaMessage remoteMessage) {
        PendingIntent contentIntent = TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(createLaunchIntentForDeepLink(context, deepLinkUrl))
                .getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        return new HaExpandableNotificationBuilder(context, getNotificationType().getNotificationChannel())
                .setTitle(title)
                .setMessage(message)
                .setContentIntent(contentIntent)
                .build();
    }

    /**
     * Resolves the deep link to one of the app's own activities and pins the intent to it. With no
     * link, or no matching activity, it falls back to NavigationHelper's default action. The
     * notification type extra is added in both cases.
     */
    public Intent createLaunchIntentForDeepLink(Context context, String deepLinkUrl) {
        Intent deepLinkLaunchIntent = null;

        if (!TextUtils.isEmpty(deepLinkUrl)) {
            Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUrl));
            String activityName = getActivityName(context, deepLinkIntent);

            if(!TextUtils.isEmpty(activityName)) {
                // Setting the component stops a chooser from appearing and keeps the intent from
                // reaching other apps' handlers.
                deepLinkIntent.setComponent(new ComponentName("com.norrino.consumer", activityName));
                deepLinkLaunchIntent = deepLinkIntent;
            }
        }

        if(deepLinkLaunchIntent == null) {
            deepLinkLaunchIntent = NavigationHelper.getDefaultAction(context.getApplicationContext());
        }

        deepLinkLaunchIntent.putExtra("NOTIFICATION_TYPE_EXTRA", getNotificationType().name());

        return deepLinkLaunchIntent;
    }

    private String getActivityName(Context context, Intent intent) {
        String activityName = null;

        PackageManager packageManager = context.getPackageManager();

        // Takes the first resolved activity whose ResolveInfo text contains the app package. It
        // returns null when none match.
        for (ResolveInfo resInfos : packageManager.queryIntentActivities(intent, 0)) {
            if (resInfos.toString().contains("com.norrino.consumer")) {
                activityName = resInfos.activityInfo.name; // Activity class name
                break;
            }
        }

        return activityName;
    }

    /**
     * Appends the marker with no separator. For example, ".../hhvaluetestlanding" becomes
     * ".../hhvaluetestlandingisFromPush". A null link passes through unchanged.
     */
    private String processDeepLink(String deepLink) {
        // marks value test landing links as opened from a push
        if(deepLink != null && deepLink.contains("/hhvaluetestlanding")) {
            return deepLink + "isFromPush";
        }
        return deepLink;
    }

    /**
     * @return the event to fire once the message has been posted
     */
    public String getMessagePostedReportingEvent() {
        return "";
    }

    /**
     * @return the tag used when showing the push notification
     */
    protected String getNotificationTag() {
        return null;
    }
}
