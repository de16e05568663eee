/*
 * Turns a push payload into a shown notification; the default sender returns null when nothing is
 * shown.
 */
package com.norrino.consumer.notification.push;

import android.app.Notification;
import android.content.Context;

public interface PushNotificationSender {

    Notification sendNotification(Context context, HaMessage remoteMessage);
}
