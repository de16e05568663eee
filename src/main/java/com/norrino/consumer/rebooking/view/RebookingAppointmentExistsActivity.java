/*
 * Tells the user an appointment already exists at a given date and offers ways to contact the pro
 * held in RebookingManager's rebooking info. createIntent packs the date, an optional page name
 * for page-view logging, and the event names logged when call, text or email is tapped. The call
 * button uses the pro's phone number, or the customer care number when the pro has neither a phone
 * nor an email. The text button appears only if the pro has an SMS number, while the email button
 * is always wired. Tapping the root view just finishes the screen.
 */
package com.norrino.consumer.rebooking.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norrino.consumer.R;
import com.norrino.consumer.SMBaseActivity;
import com.norrino.consumer.favoritepros.vo.FavoritePro;
import com.norrino.consumer.rebooking.manager.RebookingManager;
import com.norrino.consumer.utility.ContactUtility;
import com.norrino.consumer.utility.ProAvailabilityUiHelper;
import com.norrino.consumer.utility.ProUtility;
import com.norrino.library.logging.EventLoggerImpl;
import com.norrino.library.logging.RLog;

import java.util.Date;

public class RebookingAppointmentExistsActivity extends SMBaseActivity {

    /**
     * Each key is written in createIntent and read in onCreate, so the two sides must stay in
     * sync.
     */
    private static final String APPOINTMENT_EXTRA = "APPOINTMENT_EXTRA";
    private static final String PAGE_NAME_EXTRA = "PAGE_NAME_EXTRA";
    private static final String CALL_EVENT_EXTRA = "CALL_EVENT_EXTRA";
    private static final String TEXT_EVENT_EXTRA = "TEXT_EVENT_EXTRA";
    private static final String EMAIL_EVENT_EXTRA = "EMAIL_EVENT_EXTRA";

    private Date appointmentDate;
    private String pageName;
    private String callEvent, textEvent, emailEvent;

    private TextView appointmentTimeTextView;
    private Button callButton;
    private Button textButton;
    private Button emailButton;

    /**
     * The date is stored as a Serializable extra. The three event names are passed through
     * unchanged to RLog.event when the matching button is tapped.
     */
    public static Intent createIntent(Context context, Date appointmentDate, String pageName, String callEvent, String textEvent, String emailEvent) {
        Intent intent = new Intent(context, RebookingAppointmentExistsActivity.class);
        intent.putExtra(APPOINTMENT_EXTRA, appointmentDate);
        intent.putExtra(PAGE_NAME_EXTRA, pageName);
        intent.putExtra(CALL_EVENT_EXTRA, callEvent);
        intent.putExtra(TEXT_EVENT_EXTRA, textEvent);
        intent.putExtra(EMAIL_EVENT_EXTRA, emailEvent);
        return intent;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_rebooking_appointment_exists;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        appointmentDate = (Date) intent.getSerializableExtra(APPOINTMENT_EXTRA);
        pageName = intent.getStringExtra(PAGE_NAME_EXTRA);
        callEvent = intent.getStringExtra(CALL_EVENT_EXTRA);
        textEvent = intent.getStringExtra(TEXT_EVENT_EXTRA);
        emailEvent = intent.getStringExtra(EMAIL_EVENT_EXTRA);

        appointmentTimeTextView = (TextView) findViewById(R.id.tv_appointment_time);
        callButton = (Button) findViewById(R.id.button_call);
        textButton = (Button) findViewById(R.id.button_text);
        emailButton = (Button) findViewById(R.id.button_email);

        // This screen requires RebookingManager to already hold rebooking info with a selected
        // pro.
        final FavoritePro pro = RebookingManager.getInstance().getRebookingInfo().selectedPro;
        String displayPhoneNumber = ProUtility.getPhoneNumber(pro);

        appointmentTimeTextView.setText(ProAvailabilityUiHelper.DATE_AND_TIME_FORMAT.format(appointmentDate));

        // Without any way to reach the pro, fall back to customer care
        if (TextUtils.isEmpty(displayPhoneNumber) && TextUtils.isEmpty(RebookingManager.getInstance().getRebookingInfo().selectedPro.getEmail())) {
            displayPhoneNumber = getString(R.string.customer_care_phone_number);
        }
        // The number is copied into a final local so the click listener can capture it. For
        // example, with no phone and no email the call button dials customer care. With no phone
        // but an email present, displayPhoneNumber stays empty and the call button is hidden
        // below.
        final String proPhoneNumber = displayPhoneNumber;

        if (!TextUtils.isEmpty(displayPhoneNumber)) {
            callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RLog.event(callEvent);
                    ContactUtility.INSTANCE.call(proPhoneNumber, RebookingAppointmentExistsActivity.this);
                }
            });
        } else {
            callButton.setVisibility(View.GONE);
        }

        // The text button is decided separately from the call button and depends only on the pro's
        // SMS number.
        if (!TextUtils.isEmpty(pro.getSmsPhone())) {
            textButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RLog.event(textEvent);
                    // The SMS is prefilled with a message that includes the pro's company name.
                    ContactUtility.INSTANCE.sendSms(
                            RebookingAppointmentExistsActivity.this,
                            pro.getSmsPhone(),
                            getString(R.string.rebooking_sms_content, pro.getCompanyName())
                    );
                }
            });
        } else {
            textButton.setVisibility(View.GONE);
        }

        // The email button is always shown. Its address and company name are read from
        // RebookingManager when the button is tapped, not from the pro captured above.
        emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RLog.event(emailEvent);
                ContactUtility.INSTANCE.sendEmail(
                        RebookingAppointmentExistsActivity.this,
                        RebookingManager.getInstance().getRebookingInfo().selectedPro.getEmail(),
                        getString(R.string.rebooking_email_subject),
                        getString(R.string.rebooking_email_body, RebookingManager.getInstance().getRebookingInfo().selectedPro.getCompanyName())
                );
            }
        });

        // Unlike the confirmation screen, tapping the root here only finishes this activity.
        findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The page view is logged only when the caller passed a page name.
     */
    @Override
    public void logPageOmniture() {
        if (pageName != null) {
            EventLoggerImpl.getInstance().onPageView(pageName);
        }
    }
}
