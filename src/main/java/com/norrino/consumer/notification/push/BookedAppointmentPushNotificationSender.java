/*
 * Builds the booked-appointment notification: a tap target plus View, Add to Calendar and Share
 * buttons. It reads the appointment and share fields from the push data. It wraps each target in
 * its own PendingIntent, and every click intent is tagged with the notification type and a
 * reporting event name. The calendar and share buttons point at
 * BookedAppointmentNotificationClickHeadlessActivity, which rebuilds the system intents when
 * tapped. sendNotification is inherited from DefaultPushNotificationSender, which supplies the
 * title, message and deep link.
 */
package com.norrino.consumer.notification.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.norrino.consumer.R;
import com.norrino.consumer.navigation.NavigationUtility;
import com.norrino.consumer.notification.HaExpandableNotificationBuilder;
import com.norrino.consumer.notification.HaNotificationType;
import com.norrino.consumer.webservice.srpath.ServiceRequestAndMatchesService;

public class BookedAppointmentPushNotificationSender extends DefaultPushNotificationSender implements PushNotificationSender {

    /**
     * Each PendingIntent needs its own request code. The default and View intents differ only in
     * extras, which PendingIntent matching ignores, so a shared code would make them collapse into
     * one whose extras FLAG_UPDATE_CURRENT overwrites.
     */
    public static final int DEFAULT_REQUEST_CODE = 5148515;
    public static final int VIEW_APPOINTMENT_BUTTON_REQUEST_CODE = 5148516;
    public static final int ADD_TO_CALENDAR_BUTTON_REQUEST_CODE = 5148517;
    public static final int SHARE_APPOINTMENT_BUTTON_REQUEST_CODE = 5148518;

    /**
     * The value stored under this key tells the headless activity which branch to run.
     */
    public static final String CLICK_ACTION_EXTRA = "CLICK_ACTION";

    /**
     * These keys name fields in the push payload and are also reused as intent extra keys for the
     * headless activity.
     */
    public static final String APPOINTMENT_TITLE_EXTRA = "appointmentTitle";
    public static final String APPOINTMENT_ADDRESS_EXTRA = "appointmentAddress";
    public static final String APPOINTMENT_START_TIME_EXTRA = "appointmentStartTime";
    public static final String APPOINTMENT_END_TIME_EXTRA = "appointmentEndTime";
    public static final String APPOINTMENT_NOTES_EXTRA = "appointmentNotes";
    public static final String ADD_TO_CALENDAR_ACTION = "ADD_TO_CALENDAR";

    public static final String SHARE_SUBJECT_EXTRA = "shareSubject";
    public static final String SHARE_BODY_EXTRA = "shareBody";
    public static final String SHARE_APPOINTMENT_ACTION = "SHARE_APPOINTMENT";

    /**
     * Same string as PushNotificationDataFields.DEEP_LINK.
     */
    public static final String DEEP_LINK_EXTRA = "deepLink";

    @Override
    protected Notification buildNotification(Context context,
                                             String title,
                                             String message,
                                             String deepLinkUrl,
                                             HaMessage remoteMessage) {
        // getLongExtra gives 0 when the id is absent or not numeric, so 0 means no service request
        // to preload.
        long tagServiceRequestId = remoteMessage.getLongExtra(PushNotificationDataFields.SERVICE_REQUEST_ID, 0);
        if (tagServiceRequestId != 0) {
            ServiceRequestAndMatchesService.doLoadMatchesForServiceRequestInBackground(
                    context, tagServiceRequestId);
        }

        String shareSubject = remoteMessage.getStringExtra(SHARE_SUBJECT_EXTRA);
        String shareBody = remoteMessage.getStringExtra(SHARE_BODY_EXTRA);

        String appointmentTitle = remoteMessage.getStringExtra(APPOINTMENT_TITLE_EXTRA);
        String appointmentAddress = remoteMessage.getStringExtra(APPOINTMENT_ADDRESS_EXTRA);
        // Both time fields must be present and numeric. Long.parseLong throws on null or
        // non-numeric text, and nothing here catches it.
        long appointmentStartTime = Long.parseLong(remoteMessage.getStringExtra(APPOINTMENT_START_TIME_EXTRA));
        long appointmentEndTime = Long.parseLong(remoteMessage.getStringExtra(APPOINTMENT_END_TIME_EXTRA));
        String appointmentNotes = remoteMessage.getStringExtra(APPOINTMENT_NOTES_EXTRA);

        // Default tap target: the deep-link activity, opened with a back stack built by
        // NavigationUtility.
        PendingIntent defaultPendingIntent = NavigationUtility.createPendingIntentWithBackStack(
                context,
                setUpClickIntent(createLaunchIntentForDeepLink(context, deepLinkUrl), "Push - Booked Appt Default"),
                DEFAULT_REQUEST_CODE);

        // The View button opens the same target as a plain tap but reports a different open event.
        PendingIntent viewAppointmentPendingIntent = NavigationUtility.createPendingIntentWithBackStack(
                context,
                setUpClickIntent(createLaunchIntentForDeepLink(context, deepLinkUrl), "Push - Booked Appt View Appointment"),
                VIEW_APPOINTMENT_BUTTON_REQUEST_CODE);

        // Unlike the view targets, the calendar and share buttons use a plain getActivity with no
        // back stack. The headless activity finishes right after launching the external app.
        PendingIntent addToCalendarPendingIntent =
                PendingIntent.getActivity(context,
                        ADD_TO_CALENDAR_BUTTON_REQUEST_CODE,
                        setUpClickIntent(BookedAppointmentNotificationClickHeadlessActivity.createAddToCalendarIntent(context,
                                appointmentTitle,
                                appointmentAddress,
                                appointmentStartTime,
                                appointmentEndTime,
                                appointmentNotes,
                                deepLinkUrl),
                                "Push - Booked Appt Add to Calendar"),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        PendingIntent shareAppointmentPendingIntent =
                PendingIntent.getActivity(context,
                        SHARE_APPOINTMENT_BUTTON_REQUEST_CODE,
                        setUpClickIntent(BookedAppointmentNotificationClickHeadlessActivity.createShareAppointmentIntent(context,
                                shareSubject,
                                shareBody),
                                "Push - Booked Appt Share Appt"),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Action buttons appear in the order they are added: View, Add to Calendar, Share.
        return new HaExpandableNotificationBuilder(context, getNotificationType().getNotificationChannel())
                .setTitle(title)
                .setMessage(message)
                .setTopIconResource(R.drawable.ic_appointment_date)
                .setUseLargeImage(true)
                .setContentIntent(defaultPendingIntent)
                .addActionButton(R.string.view, viewAppointmentPendingIntent)
                .addActionButton(R.string.add_to_calendar, addToCalendarPendingIntent)
                .addActionButton(R.string.share, shareAppointmentPendingIntent)
                .build();
    }

    /**
     * Adds extras to the given intent and returns that same intent. For deep-link intents this
     * overwrites NOTIFICATION_TYPE_EXTRA with the value it already holds.
     */
    private Intent setUpClickIntent(Intent notificationClickIntent, String reportingOpenEventName) {
        return notificationClickIntent
                .putExtra("NOTIFICATION_TYPE_EXTRA", getNotificationType().name())
                .putExtra("REPORTING_OPEN_EVENT_NAME_EXTRA", reportingOpenEventName);
    }

    @Override
    protected HaNotificationType getNotificationType() {
        return HaNotificationType.BOOKED_APPOINTMENT;
    }

    @Override
    public String getMessagePostedReportingEvent() {
        return "Push - Booked Appt Posted";
    }
}
