/*
 * Assembles a system Notification whose expanded state is a custom RemoteViews layout holding an
 * optional top image, the title, the message and one to three action buttons. Callers chain the
 * setters and addActionButton, then call build, which generates the expanded view from the stored
 * fields unless setCustomBigContentView supplied one. The generated view is kept in
 * bigContentView, so a second build reuses it and ignores setter changes made after the first. The
 * collapsed state uses the same title, message and contentIntent. The channel supplies the
 * priority and, from Oreo on, the channel id.
 */
package com.norrino.consumer.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.norrino.consumer.R;

import java.util.ArrayList;
import java.util.List;

public class HaExpandableNotificationBuilder {

    /**
     * Kept in insertion order. Only sizes one to three map to a button layout, so a list of four
     * or more gets no buttons in the expanded view at all.
     */
    private List<ActionButton> actionButtons = new ArrayList<ActionButton>(3);
    private Bitmap topIconBitmap;
    private PendingIntent bigContentIntent;
    private Context context;
    private PendingIntent contentIntent;
    private RemoteViews bigContentView;
    private HaNotificationChannel haNotificationChannel;
    private boolean useLargeImage;
    /**
     * -1 means no resource is set. Any positive id takes precedence over topIconBitmap in
     * createBigContentView.
     */
    private int topIconResourceId = -1;
    private String title;
    private String message;

	/**
	 * The title defaults to the app name until setTitle replaces it. The message stays null unless
	 * setMessage is called.
	 */
	public HaExpandableNotificationBuilder(Context context, HaNotificationChannel haNotificationChannel) {
        this.context = context;
        this.title = context.getString(R.string.app_name);
		this.haNotificationChannel = haNotificationChannel;
    }

    /**
     * Adds an action button. The expanded view shows the buttons only when one to three have been added.
     */
    public HaExpandableNotificationBuilder addActionButton(int actionButtonResourceIDId, PendingIntent actionButtonClickIntent) {
        String buttonText = context.getString(actionButtonResourceIDId);
        return this.addActionButton(buttonText, actionButtonClickIntent);
    }

    /**
     * Adds an action button. The expanded view shows the buttons only when one to three have been added.
     */
    public HaExpandableNotificationBuilder addActionButton(String buttonText, PendingIntent actionButtonClickIntent) {
        ActionButton actionButton = new ActionButton(buttonText, actionButtonClickIntent);
        actionButtons.add(actionButton);
        return this;
    }

    public Notification build() {
        // A view from setCustomBigContentView, or one generated by an earlier build call, is used
        // as is.
        if (bigContentView == null) {
            createBigContentView();
        }

        // Within this chain the second setDefaults replaces the first, leaving every default
        // except lights. The explicit setLights colour, 750 ms on and 500 ms off, therefore stays
        // in force. setAutoCancel removes the notification once its content intent is tapped.
        Notification.Builder notificationBuilder = new Notification.Builder(context)
                .setSmallIcon(R.drawable.ic_angi_logo)
                .setColor(ContextCompat.getColor(context, R.color.primary_1))
                .setContentTitle(title)
                .setContentText(message)
                .setPriority(haNotificationChannel.getPriority())
                .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND)
                .setLights(0xF99100, 750, 500)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL & ~Notification.DEFAULT_LIGHTS)
                .setStyle(new Notification.DecoratedCustomViewStyle())
                .setWhen(System.currentTimeMillis())
                .setCustomBigContentView(bigContentView)
                .setContentIntent(contentIntent);

        // Android Oreo up
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Oreo on, so on older releases the priority set above
            // governs importance.
            notificationBuilder.setChannelId(haNotificationChannel.getChannelId());
        }
        return notificationBuilder.build();
    }

    private void createBigContentView() {
        // The flag only switches between two layout files. Both are addressed below with the same
        // view ids, so each must contain them.
        int contentViewRes = useLargeImage ? R.layout.notification_standard_big_content_view_large_image : R.layout.notification_standard_big_content_view_normal_image;
        RemoteViews bigContentView = new RemoteViews("com.norrino.consumer", contentViewRes);

        // Checking > 0 skips the -1 default. With neither a resource nor a bitmap, the image view
        // keeps whatever the layout defines.
        if (topIconResourceId > 0) {
            bigContentView.setImageViewResource(R.id.iv_image, topIconResourceId);
        } else if (topIconBitmap != null) {
            bigContentView.setImageViewBitmap(R.id.iv_image, topIconBitmap);
        }
        bigContentView.setTextViewText(R.id.tv_title, title);
        bigContentView.setTextViewText(R.id.tv_body, message);
        RemoteViews actionButtonsContentViews;


        // The button count picks a layout with exactly that many buttons. For example, two added
        // buttons choose the two-button layout and fill action_button_1 and action_button_2 in
        // insertion order. Zero buttons, or more than three, leave actionButtonsContentViews null,
        // and no button layout is built.
        if (actionButtons.size() == 1) {
                actionButtonsContentViews = new RemoteViews(context.getPackageName(), R.layout.notification_standard_big_content_view_one_button);
                actionButtonsContentViews.setTextViewText(R.id.action_button_1, actionButtons.get(0).buttonText);
                actionButtonsContentViews.setOnClickPendingIntent(R.id.action_button_1, actionButtons.get(0).clickIntent);
        } else if (actionButtons.size() == 2) {
            actionButtonsContentViews = new RemoteViews(context.getPackageName(), R.layout.notification_standard_big_content_view_two_buttons);
            actionButtonsContentViews.setTextViewText(R.id.action_button_1, actionButtons.get(0).buttonText);
            actionButtonsContentViews.setOnClickPendingIntent(R.id.action_button_1, actionButtons.get(0).clickIntent);
            actionButtonsContentViews.setTextViewText(R.id.action_button_2, actionButtons.get(1).buttonText);
            actionButtonsContentViews.setOnClickPendingIntent(R.id.action_button_2, actionButtons.get(1).clickIntent);
        } else if (actionButtons.size() == 3) {
            actionButtonsContentViews = new RemoteViews(context.getPackageName(), R.layout.notification_standard_big_content_view_three_buttons);
            actionButtonsContentViews.setTextViewText(R.id.action_button_1, actionButtons.get(0).buttonText);
            actionButtonsContentViews.setOnClickPendingIntent(R.id.action_button_1, actionButtons.get(0).clickIntent);
            actionButtonsContentViews.setTextViewText(R.id.action_button_2, actionButtons.get(1).buttonText);
            actionButtonsContentViews.setOnClickPendingIntent(R.id.action_button_2, actionButtons.get(1).clickIntent);
            actionButtonsContentViews.setTextViewText(R.id.action_button_3, actionButtons.get(2).buttonText);
            actionButtonsContentViews.setOnClickPendingIntent(R.id.action_button_3, actionButtons.get(2).clickIntent);
        } else {
            actionButtonsContentViews = null;
        }
        // Nests the button layout inside container_action_buttons of the outer view.
        bigContentView.addView(R.id.container_action_buttons, actionButtonsContentViews);

        // Stored in the field so that build, and any later build call, skip regeneration.
        this.bigContentView = bigContentView;
    }

    public PendingIntent getBigContentIntent() {
        return bigContentIntent;
    }

    public HaExpandableNotificationBuilder setBigContentIntent(PendingIntent bigContentIntent) {
        this.bigContentIntent = bigContentIntent;
        return this;
    }

    public HaExpandableNotificationBuilder setContentIntent(PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
        return this;
    }

    /**
     * Replaces the generated layout entirely. The title, message, icon, image size and buttons are
     * then not applied to the expanded view.
     */
    public HaExpandableNotificationBuilder setCustomBigContentView(RemoteViews customBigContentView) {
        this.bigContentView = customBigContentView;
        return this;
    }

    public HaExpandableNotificationBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public HaExpandableNotificationBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public HaExpandableNotificationBuilder setTopIconBitmap(Bitmap bitmap) {
        topIconBitmap = bitmap;
        return this;
    }

    public HaExpandableNotificationBuilder setTopIconResource(int resourceId) {
        this.topIconResourceId = resourceId;
        return this;
    }

    public HaExpandableNotificationBuilder setUseLargeImage(boolean useLargeImage) {
        this.useLargeImage = useLargeImage;
        return this;
    }

    /**
     * Pairs a label with the PendingIntent fired when that button is tapped in the expanded view.
     */
    static class ActionButton {

        String buttonText;
        PendingIntent clickIntent;

        public ActionButton(String buttonText, PendingIntent clickIntent) {
            this.buttonText = buttonText;
            this.clickIntent = clickIntent;
        }
    }
}
