/*
 * Posts and cancels notifications through the system NotificationManager, keyed by a notification
 * type and an optional tag. One shared instance is created lazily on the first getInstance call,
 * and it holds no state.
 */
package com.norrino.consumer.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.norrino.consumer.home.permissions.NotificationsPermissionUtil;

public class HaNotificationManager {

	private static HaNotificationManager instance;
	
	public static HaNotificationManager getInstance() {
        if (instance == null) {
            instance = new HaNotificationManager();
        }
        return instance;
	}
	
	private HaNotificationManager() {
	}
	
	public void showNotification(Context context, HaNotificationType notificationType, Notification notification) {
		showNotification(context, notificationType, null, notification);
	}
	
	/**
	 * Returns without posting when NotificationsPermissionUtil reports notifications as disabled.
	 * The system identifies a notification by tag plus id, so posting the same type with the same
	 * tag replaces the earlier one. notificationType must be non-null, since its id is read.
	 */
	public void showNotification(Context context, HaNotificationType notificationType, String tag, Notification notification) {
		// If the user has disabled notifications, then don't bother showing them
		if (!NotificationsPermissionUtil.Companion.isEnabled(context)) {
			return;
		}
		
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(tag, notificationType.id(), notification);
	}
	
	public void cancelNotification(Context context, HaNotificationType notificationType) {
		cancelNotification(context, notificationType, null);
	}
	
	/**
	 * A null type is ignored. Otherwise the tag must match the one used when posting, or a
	 * different notification, or none, is cancelled.
	 */
	public void cancelNotification(Context context, HaNotificationType notificationType, String tag) {
		if (notificationType != null) {
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.cancel(tag, notificationType.id());
		}
	}
}
