package com.pushio.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * The push-messaging SDK's entry point: registers this device and its user for the messaging
 * service's pushes, and shows the pushes that service sends. Registration is kept on the device;
 * the service's server side is not on this machine.
 */
public final class PushIOManager {
    /** Data key the messaging service puts in each of its pushes. */
    static final String PUSH_MARKER = "p_rsys";
    static final String TITLE = "message_title";
    static final String MESSAGE = "alert";
    static final String DEEP_LINK = "p_dl";
    private static final String CHANNEL_ID = "pushio_push";

    private static PushIOManager INSTANCE;

    private final Context context;
    private final PushIOPersistenceManager persistence;

    private PushIOManager(Context context) {
        this.context = context.getApplicationContext();
        this.persistence = new PushIOPersistenceManager(this.context);
    }

    public static synchronized PushIOManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new PushIOManager(context);
        }
        return INSTANCE;
    }

    /** Registers the device for pushes, with or without its location. */
    public void registerApp(boolean useLocation) {
        persistence.putBoolean("registered", true);
        persistence.putBoolean("useLocation", useLocation);
        PIOLogger.d("PushIOManager registered, device token " + persistence.getString("deviceToken"));
    }

    /** Ties the registered device to the signed-in user. */
    public void registerUserId(String userId) {
        persistence.putString("userId", userId);
    }

    public void setDeviceToken(String token) {
        persistence.putString("deviceToken", token);
    }

    /** True for the pushes the messaging service sent, which {@link #handleMessage} shows. */
    public boolean isResponsysPush(RemoteMessage message) {
        return message.getData().containsKey(PUSH_MARKER);
    }

    /**
     * Shows the push as a notification: its title (the app's name when it has none) and message;
     * tapping it opens the push's link, or the app when it has none. A push without a message is
     * not shown.
     */
    public void handleMessage(RemoteMessage message) {
        Map<String, String> data = message.getData();
        String text = data.get(MESSAGE);
        if (TextUtils.isEmpty(text)) {
            PIOLogger.d("PushIOManager hM push without a message");
            return;
        }
        String title = data.get(TITLE);
        if (TextUtils.isEmpty(title)) {
            title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }
        String link = data.get(DEEP_LINK);
        Intent intent = TextUtils.isEmpty(link)
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.getPackageName());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true);
        if (intent != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        Notification notification = builder.build();
        manager.notify(CHANNEL_ID, (int) System.currentTimeMillis(), notification);
    }
}
