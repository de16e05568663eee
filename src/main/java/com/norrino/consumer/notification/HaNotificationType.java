/*
 * Lists each kind of notification the app posts, pairing a fixed requestCode with the channel it
 * belongs to. HaNotificationManager uses id() as the system notification id when posting and
 * cancelling.
 */
package com.norrino.consumer.notification;

import java.io.Serializable;

public enum HaNotificationType implements Serializable {
    DEFAULT(1, HaNotificationChannel.OTHER),
    ABANDONED_CART(2, HaNotificationChannel.OTHER),
    MATCHED_RESULTS(3, HaNotificationChannel.SERVICE_PROFESSIONALS),
    FOLLOW_UP_POPUP(4, HaNotificationChannel.OTHER),
    SEASONAL_REMINDER(5, HaNotificationChannel.SEASONAL_REMINDERS),
    WRITE_A_REVIEW(6, HaNotificationChannel.OTHER),
    BOOKED_APPOINTMENT(7, HaNotificationChannel.APPOINTMENT_REMINDERS),
    SEASONAL_SPIKE(8, HaNotificationChannel.SEASONAL_REMINDERS),
    ADDITIONAL_PRO(9, HaNotificationChannel.SERVICE_PROFESSIONALS),
    CONNECTION_CONFIRMATION(10, HaNotificationChannel.SERVICE_PROFESSIONALS),
    NEW_MESSAGES(11, HaNotificationChannel.NEW_MESSAGES),
    WELCOME(12, HaNotificationChannel.OTHER),
    HA_MARKETING(13, HaNotificationChannel.SUGGESTED_PROJECTS),
    ;

    private HaNotificationChannel notificationChannel;
    private final int requestCode;

    HaNotificationType(int requestCode, HaNotificationChannel notificationChannel) {
        this.requestCode = requestCode;
        this.notificationChannel = notificationChannel;
    }

    /**
     * Returns the ordinal, not requestCode: MATCHED_RESULTS gives id 2 but requestCode 3.
     * Reordering or inserting constants therefore shifts the ids of later types, and notifications
     * already posted would then no longer be matched for replacement or cancellation.
     */
    public int id() {
        return ordinal();
    }

    public com.norrino.consumer.notification.HaNotificationChannel getNotificationChannel() {
        return notificationChannel;
    }
    
	public int getRequestCode() {
		return requestCode;
	}
}
