/*
 * Shows the confirmation screen for a booked appointment, which arrives as a serialized extra set
 * by createIntent, and displays its formatted start time. When RebookingManager holds rebooking
 * info, two buttons become active: one opens a prefilled calendar event editor, the other shares a
 * plain-text message, both built from the pro's company name and the selected category's
 * description. Without that info, both buttons are hidden. Tapping the root view or pressing back
 * takes the same exit path, which logs a done event and opens the favorite pros screen with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.norrino.consumer.rebooking.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;

import com.norrino.consumer.R;
import com.norrino.consumer.SMBaseActivity;
import com.norrino.consumer.favoritepros.view.FavoriteProsActivity;
import com.norrino.consumer.rebooking.manager.RebookingInfo;
import com.norrino.consumer.rebooking.manager.RebookingManager;
import com.norrino.consumer.utility.AddressUtil;
import com.norrino.consumer.utility.ProAvailabilityUiHelper;
import com.norrino.consumer.webservice.srpath.potentialsr.response.CreatePotentialSrResponseAppointment;
import com.norrino.library.logging.EventLoggerImpl;

public class RebookingAppointmentConfirmationActivity extends SMBaseActivity {

    /**
     * createIntent writes the appointment under this key and onCreate reads it back, so both must
     * use the same constant.
     */
    private static final String APPOINTMENT_EXTRA = "APPOINTMENT_EXTRA";

    private CreatePotentialSrResponseAppointment appointment;
    private TextView appointmentTimeTextView;

    /**
     * Build this screen's intent only through this method, because onCreate expects the
     * appointment extra to be present. onCreate reads it back with getSerializableExtra.
     */
    public static Intent createIntent(Context context, CreatePotentialSrResponseAppointment appointment) {
        Intent intent = new Intent(context, RebookingAppointmentConfirmationActivity.class);
        intent.putExtra(APPOINTMENT_EXTRA, appointment);
        return intent;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_rebooking_appointment_confirmation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate assumes the extra exists and has a calendar event with a start date. Nothing
        // here checks for null.
        appointment = (CreatePotentialSrResponseAppointment) getIntent().getSerializableExtra(APPOINTMENT_EXTRA);
        // The time is formatted once, and this one string is used for both the label and the share
        // text, so the two always match.
        final String appointmentTimeText = ProAvailabilityUiHelper.DATE_AND_TIME_FORMAT.format(appointment.getCalendarEventDTO().getStartDt());
        // The category description and company name are copied into locals here. The address, by
        // contrast, is read from rebookingInfo only when the calendar button is tapped.
        final RebookingInfo rebookingInfo = RebookingManager.getInstance().getRebookingInfo();

        appointmentTimeTextView = (TextView) findViewById(R.id.tv_appointment_time);
        appointmentTimeTextView.setText(appointmentTimeText);

        if (rebookingInfo != null) {
            final String projectType = rebookingInfo.selectedCoverageCategory.getDescription();
            final String companyName = rebookingInfo.selectedPro.getCompanyName();

            findViewById(R.id.button_add_to_calendar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventLoggerImpl.getInstance().event("Share Screen-Add to Calendar");

                    // ACTION_EDIT with the event item MIME type opens a calendar editor filled in
                    // with these extras. The user still has to save the event there.
                    Intent intent = new Intent(Intent.ACTION_EDIT);
                    intent.setType("vnd.android.cursor.item/event");
                    intent.putExtra(CalendarContract.Events.TITLE, getString(R.string.share_to_calendar_appointment_title, projectType));
                    // Begin and end are passed as epoch milliseconds from Date.getTime().
                    intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, appointment.getCalendarEventDTO().getStartDt().getTime());
                    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, appointment.getCalendarEventDTO().getEndDt().getTime());
                    // The event is marked as not all-day so the calendar keeps the exact begin and
                    // end times.
                    intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
                    intent.putExtra(CalendarContract.Events.DESCRIPTION, getString(R.string.share_to_calendar_appointment_description, companyName, projectType));
                    intent.putExtra(CalendarContract.Events.EVENT_LOCATION, AddressUtil.formatAddress(rebookingInfo.selectedAddress, false));
                    startActivity(intent);
                }
            });

            findViewById(R.id.button_share_appointment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventLoggerImpl.getInstance().event("Share Screen-Share this Appointment");

                    // ACTION_SEND with text/plain is started directly, without a chooser wrapper.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            "I just booked an appointment through ExampleCo's Instant Booking tool. " +
                            "The appointment with " +
                            companyName +
                            " is " +
                            appointmentTimeText +
                            ". Download the App here: http://app.example/download"
                    );
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Upcoming Appointment for " + projectType + " Project");
                    sendIntent.setType("text/plain");
                    // startActivity throws ActivityNotFoundException, a RuntimeException, when no
                    // app accepts the intent. Catching it means the tap simply does nothing
                    // instead of crashing the screen.
                    try {
                        startActivity(sendIntent);
                    } catch (RuntimeException e) {
                    }
                }
            });
        } else {
            // Both actions need the company, category and address from rebooking info, so they are
            // hidden when that info is missing.
            findViewById(R.id.button_add_to_calendar).setVisibility(View.GONE);
            findViewById(R.id.button_share_appointment).setVisibility(View.GONE);
        }

        findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Back does the same as tapping the root: it logs the done event and goes to favorite pros.
     */
    @Override
    public void onBackPressed() {
        dismiss();
    }

    /**
     * This method does not call finish(). The screen leaves the back stack only when
     * FLAG_ACTIVITY_CLEAR_TOP finds a favorite pros instance below it and clears everything above
     * that instance.
     */
    private void dismiss() {
        EventLoggerImpl.getInstance().event("Share Screen-Done");
        startActivity(
                FavoriteProsActivity.createIntent(this)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        );
    }
}
