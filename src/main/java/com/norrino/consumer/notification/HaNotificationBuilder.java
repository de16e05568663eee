/*
 * Builds a plain system Notification with a title, a message and a tap intent, using the same
 * icon, colour and lights as the expandable builder but no custom expanded layout. The fields come
 * from the five-argument constructor or from the setters, and build reads them only when it is
 * called.
 */
package com.norrino.consumer.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.norrino.consumer.R;

public class HaNotificationBuilder {

    private Context context;
    private String message;
    private String title;
    private PendingIntent contentIntent;
    private HaNotificationChannel haNotificationChannel = HaNotificationChannel.OTHER; //default

    /**
     * The channel must be non-null before build, which reads its priority and, from Oreo on, its
     * channel id.
     */
    public HaNotificationBuilder(Context context, HaNotificationChannel haNotificationChannel) {
        this.context = context;
        this.haNotificationChannel = haNotificationChannel;
    }

    public HaNotificationBuilder(Context context, String title, String message,
        PendingIntent contentIntent, HaNotificationChannel haNotificationChannel) {
        this(context, haNotificationChannel);
        this.title = title;
        this.message = message;
        this.contentIntent = contentIntent;
    }



    public Notification build() {

        // Both setDefaults calls set only vibrate and sound, so lights are not a default. The
        // setLights colour, 750 ms on and 500 ms off, therefore applies. Tapping fires
        // contentIntent and auto-cancels the notification.
        Notification.Builder notificationBuilder = new Notification.Builder(context)
            .setSmallIcon(R.drawable.ic_angi_logo)
            .setColor(ContextCompat.getColor(context, R.color.primary_1))
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(haNotificationChannel.getPriority())
            .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND)
            .setLights(0xF99100, 750, 500)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND)
            .setStyle(new Notification.DecoratedCustomViewStyle())
            .setWhen(System.currentTimeMillis())
            .setContentIntent(contentIntent);

        // Android Oreo up
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId(haNotificationChannel.getChannelId());
        }
        return notificationBuilder.build();
    }

    public HaNotificationBuilder setContentIntent(PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
        return this;
    }

    /**
     * Unlike the other setters, this one returns void, so it cannot sit inside a setter chain.
     */
    public void setHaNotificationChannel(HaNotificationChannel haNotificationChannel) {
        this.haNotificationChannel = haNotificationChannel;
    }

    public HaNotificationBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public HaNotificationBuilder setTitle(String title) {
        this.title = title;
        return this;
    }
}
