/*
 * A display-less activity that a booked-appointment notification button opens to hand off to
 * another app. The two static factories pack the appointment or share fields into an intent under
 * a click-action key. onCreate reads the same keys back, builds either a calendar-insert intent or
 * a plain-text share intent from them, starts it and finishes at once. The key constants live in
 * BookedAppointmentPushNotificationSender, so the factories, onCreate and that sender must all
 * keep using the same key strings.
 */
package com.norrino.consumer.notification.push;

import static com.norrino.consumer.notification.push.BookedAppointmentPushNotificationSender.ADD_TO_CALENDAR_ACTION;
import static com.norrino.consumer.notification.push.BookedAppointmentPushNotificationSender.APPOINTMENT_ADDRESS_EXTRA;
import static com.norrino.consumer.notification.push.BookedAppointmentPushNotificationSender.APPOINTMENT_END_TIME_EXTRA;
import static com.norrino.consumer.notification.push.BookedAppointmentPushNotificationSender.APPOINTMENT_NOTES_EXTRA;
import static com.norrino.consumer.notification.push.BookedAppointmentPushNotificationSender.APPOINTMENT_START_TIME_EXTRA;
import static com.norrino.consumer.notification.push.BookedAppointmentPushNotificationSender.APPOINTMENT_TITLE_EXTRA;
import static com.norrino.consumer.notification.push.BookedAppointmentPushNotificationSender.CLICK_ACTION_EXTRA;
import static com.norrino.consumer.notification.push.BookedAppointmentPushNotificationSender.DEEP_LINK_EXTRA;
import static com.norrino.consumer.notification.push.BookedAppointmentPushNotificationSender.SHARE_APPOINTMENT_ACTION;
import static com.norrino.consumer.notification.push.BookedAppointmentPushNotificationSender.SHARE_BODY_EXTRA;
import static com.norrino.consumer.notification.push.BookedAppointmentPushNotificationSender.SHARE_SUBJECT_EXTRA;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;

import com.norrino.consumer.SMBaseActivity;
import com.norrino.consumer.bottomnav.BottomNavigationView2020;

public class BookedAppointmentNotificationClickHeadlessActivity extends SMBaseActivity {

    public BookedAppointmentNotificationClickHeadlessActivity() {
        super(BottomNavigationView2020.State.NO_SELECTION);
    }

    /**
     * Builds the intent for the Add to Calendar button. The start and end times end up in
     * CalendarContract.EXTRA_EVENT_BEGIN_TIME and EXTRA_EVENT_END_TIME, so they must be epoch
     * milliseconds.
     */
    public static Intent createAddToCalendarIntent(Context context,
                                                   String title,
                                                   String address,
                                                   long startTime,
                                                   long endTime,
                                                   String notes,
                                                   String deepLinkUrl) {
        return new Intent(context, BookedAppointmentNotificationClickHeadlessActivity.class)
                .putExtra(CLICK_ACTION_EXTRA, ADD_TO_CALENDAR_ACTION)
                .putExtra(APPOINTMENT_TITLE_EXTRA, title)
                .putExtra(APPOINTMENT_ADDRESS_EXTRA, address)
                .putExtra(APPOINTMENT_START_TIME_EXTRA, startTime)
                .putExtra(APPOINTMENT_END_TIME_EXTRA, endTime)
                .putExtra(APPOINTMENT_NOTES_EXTRA, notes)
                .putExtra(DEEP_LINK_EXTRA, deepLinkUrl);
    }

    /**
     * Builds the intent for the Share button; onCreate turns the subject and body into an
     * ACTION_SEND intent.
     */
    public static Intent createShareAppointmentIntent(Context context, String subject, String body) {
        return new Intent(context, BookedAppointmentNotificationClickHeadlessActivity.class)
                .putExtra(CLICK_ACTION_EXTRA, SHARE_APPOINTMENT_ACTION)
                .putExtra(SHARE_SUBJECT_EXTRA, subject)
                .putExtra(SHARE_BODY_EXTRA, body);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String clickAction = intent.getStringExtra(CLICK_ACTION_EXTRA);

        // The click action picks the branch. An action matching neither constant launches nothing,
        // and the activity still finishes.
        if (clickAction.equals(ADD_TO_CALENDAR_ACTION)) {
            String title = intent.getStringExtra(APPOINTMENT_TITLE_EXTRA);
            String address = intent.getStringExtra(APPOINTMENT_ADDRESS_EXTRA);
            // A missing time extra reads as 0, which the calendar app takes as the epoch start.
            long startTime = intent.getLongExtra(APPOINTMENT_START_TIME_EXTRA, 0);
            long endTime = intent.getLongExtra(APPOINTMENT_END_TIME_EXTRA, 0);
            String notes = intent.getStringExtra(APPOINTMENT_NOTES_EXTRA);
            String deepLinkUrl = intent.getStringExtra(DEEP_LINK_EXTRA);

            // This resolves to the private instance overload, not the static factory, and its
            // parameter order differs: the address comes last.
            Intent addToCalendarActivity =
                    createAddToCalendarIntent(title, startTime, endTime, notes, deepLinkUrl, address);
            startActivity(addToCalendarActivity);
        } else if (clickAction.equals(SHARE_APPOINTMENT_ACTION)) {
            String subject = intent.getStringExtra(SHARE_SUBJECT_EXTRA);
            String body = intent.getStringExtra(SHARE_BODY_EXTRA);

            Intent shareIntent = createShareIntent(subject, body);
            startActivity(shareIntent);
        }

        // Finishing in every branch keeps this activity from staying on screen or in the back
        // stack after the hand-off.
        finish();
    }

    /**
     * Fills a calendar ACTION_EDIT form rather than writing an event, so the user can still review
     * or cancel. The deep link is appended to the notes so the event links back to the
     * appointment. FLAG_ACTIVITY_NEW_TASK opens the calendar in its own task, apart from this
     * activity, which finishes immediately.
     */
    private Intent createAddToCalendarIntent(String title,
                                             long startTime,
                                             long endTime,
                                             String notes,
                                             String deepLinkUrl,
                                             String address) {
        return new Intent(Intent.ACTION_EDIT)
                .setType("vnd.android.cursor.item/event")
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
                .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, address)
                .putExtra(CalendarContract.Events.DESCRIPTION, notes + "\n\nView Appointment Info: " + deepLinkUrl)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Builds a bare ACTION_SEND text intent with no chooser wrapped around it, so the system
     * resolves the target app.
     */
    private Intent createShareIntent(String subject, String body) {
        return new Intent()
                .setAction(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, body)
                .setType("text/plain")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Returns 0 instead of a layout id, because this activity only dispatches and finishes.
     */
    @Override
    protected int getContentViewLayoutId() {
        return 0;
    }
}
