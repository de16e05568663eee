/*
 * Shows the outcome of rescheduling an appointment. onCreate reads the service request and both
 * appointment IDs from the launching intent and binds the views. It then gets a presenter from the
 * factory holder and calls onViewCreated, and the presenter reports back through
 * showRescheduleSuccess, showRescheduleFailed or handleError. Both result methods dismiss the
 * loading dialog, reveal the shared appointment container and fill the same detail fields, with a
 * different icon, title and subtitle for each. On error, a network-error dialog either reruns the
 * presenter's onViewCreated behind a loading dialog or closes the screen.
 */
package com.norrino.consumer.reschedule.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.norrino.consumer.R;
import com.norrino.consumer.SMBaseActivity;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.reschedule.view.factory.IbRescheduleViewPresenterFactory;
import com.norrino.consumer.utility.ContactUtility;
import com.norrino.consumer.utility.ProUtility;

public class IbRescheduleActivity extends SMBaseActivity implements IbRescheduleView{
    private static final String SERVICE_REQUEST_EXTRA = "SERVICE_REQUEST_EXTRA";
    private static final String APPOINTMENT_ID_EXTRA = "APPOINTMENT_ID_EXTRA";
    private static final String APPOINTMENT_BLOCK_ID_EXTRA = "APPOINTMENT_BLOCK_ID_EXTRA";

    private ServiceRequest serviceRequest;
    private long appointmentId;
    private long appointmentBlockId;

    private IbRescheduleViewPresenter presenter;

    View appointmentContainer;
    ImageView closeX;
    ImageView appointmentIcon;
    TextView appointmentTitle;
    TextView appointmentSubtitle;

    TextView appointmentDetailsTitle;
    TextView appointmentDetailsTask;
    TextView appointmentDetailsDate;
    TextView appointmentDetailsAddress;

    /**
     * Packs the request and both IDs under the keys that onCreate reads back. The request is read
     * with getSerializableExtra, so it must go in as a Serializable extra.
     */
    public static Intent createIntent(Context context, ServiceRequest sr, long appointmentId, long appointmentBlockId) {
        Intent intent = new Intent(context, IbRescheduleActivity.class);
        intent.putExtra(SERVICE_REQUEST_EXTRA, sr);
        intent.putExtra(APPOINTMENT_ID_EXTRA, appointmentId);
        intent.putExtra(APPOINTMENT_BLOCK_ID_EXTRA, appointmentBlockId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceRequest = (ServiceRequest) getIntent().getSerializableExtra(SERVICE_REQUEST_EXTRA);
        // A missing ID extra becomes -1, and onCreate passes that on to the presenter unchanged.
        appointmentId = getIntent().getLongExtra(APPOINTMENT_ID_EXTRA, -1);
        appointmentBlockId = getIntent().getLongExtra(APPOINTMENT_BLOCK_ID_EXTRA, -1);

        // The layout from getContentViewLayoutId is already in place once super.onCreate returns,
        // so these lookups find the views declared in it.
        appointmentContainer = findViewById(R.id.appointment_container);

        closeX = findViewById(R.id.close_x);

        appointmentIcon = findViewById(R.id.appointment_icon);
        appointmentTitle = findViewById(R.id.appointment_title);
        appointmentSubtitle = findViewById(R.id.appointment_subtitle);

        appointmentDetailsTitle = findViewById(R.id.appointment_details_title);
        appointmentDetailsTask = findViewById(R.id.appointment_details_task);
        appointmentDetailsDate = findViewById(R.id.appointment_details_date);
        appointmentDetailsAddress = findViewById(R.id.appointment_details_address);

        closeX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The views are bound before the presenter exists, so any view call made during
        // onViewCreated finds the fields set. The holder returns the default factory unless
        // another one was installed.
        presenter = IbRescheduleViewPresenterFactory.Holder.getInstance().createIbRescheduleViewPresenter(this, serviceRequest, appointmentId, appointmentBlockId);
        presenter.onViewCreated();
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.include_service_request_appt_confirmation;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showRescheduleSuccess(String appointmentTimeText, String appointmentTypeText, String jobTypeText, String addressText) {
        dismissLoadingDialog();
        appointmentContainer.setVisibility(View.VISIBLE);

        appointmentIcon.setImageDrawable(AppCompatResources.getDrawable(IbRescheduleActivity.this, R.drawable.ic_conf_appt_icon_app));
        appointmentTitle.setText(R.string.appointment_rescheduled);

        // The appointment time is substituted into the localized subtitle text before the bold
        // span is applied over it.
        String subtitleText = getResources().getString(R.string.your_appointment_rescheduled, appointmentTimeText);
        SpannableStringBuilder ssb = new SpannableStringBuilder(subtitleText);
        // Offset at which the appointment time starts within the subtitle
        int subTitleIdx = 22;
        // The span covers the fixed offset 22 up to 22 plus the time's length. For example, an
        // 8-character time is bolded over characters 22 to 30. This only lines up if the formatted
        // text puts the time at index 22. setSpan throws if the end passes the text length.
        ssb.setSpan(new StyleSpan(Typeface.BOLD), subTitleIdx, (subTitleIdx + appointmentTimeText.length()), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        appointmentSubtitle.setText(ssb);

        appointmentDetailsTitle.setText(R.string.appointment_details);
        appointmentDetailsTask.setText(appointmentTypeText);
        appointmentDetailsDate.setText(jobTypeText);
        appointmentDetailsAddress.setText(addressText);
    }

    @Override
    public void showRescheduleFailed(String appointmentTimeText, float rating, int ratingCount, String appointmentTypeText, String jobTypeText,
                                     String addressText, final String phoneNumber, boolean fromFailedRebook) {
        dismissLoadingDialog();
        appointmentContainer.setVisibility(View.VISIBLE);

        appointmentIcon.setImageDrawable(AppCompatResources.getDrawable(IbRescheduleActivity.this, R.drawable.ic_resched_appt_icon_app_lrg));
        appointmentTitle.setText(R.string.reschedule_unsuccessful);

        // A failed rebook gets its own subtitle, and every other failure gets the generic
        // reschedule-failed text.
        int subTitleId = fromFailedRebook ? R.string.no_appt_times_work : R.string.reschedule_failed;
        appointmentSubtitle.setText(subTitleId);

        // These views appear only on the failure path, so they are looked up here rather than in
        // onCreate.
        View ratingDivider = findViewById(R.id.rating_divider);
        TextView appointmentDateText = findViewById(R.id.appointment_time_text);
        View ratingLayout = findViewById(R.id.rating_info);
        View noRatingsLayout = findViewById(R.id.no_ratings);
        RatingBar ratingBar = findViewById(R.id.rating_bar);
        TextView ratingTextView = findViewById(R.id.rating_text);
        View callNowLayout = findViewById(R.id.call_now_button);

        ratingDivider.setVisibility(View.VISIBLE);
        appointmentDateText.setVisibility(View.VISIBLE);

        // With a rating count of zero or less, the no-ratings layout is shown in place of the
        // rating bar and text. The rating text is the formatted rating, then " | ", then the
        // plural phrase for the count. For example, a count of 3 selects the plural form for 3.
        if (ratingCount > 0) {
            ratingLayout.setVisibility(View.VISIBLE);
            ratingBar.setRating(rating);
            String verifiedRatingsText = getResources().getQuantityString(R.plurals.verified_ratings, ratingCount, ratingCount);
            ratingTextView.setText(ProUtility.formatRating(rating) + " | " + verifiedRatingsText);
        } else {
            noRatingsLayout.setVisibility(View.VISIBLE);
        }

        // With a null number, the call button's visibility and click listener are left as they are
        // in the layout.
        if (phoneNumber != null) {
            callNowLayout.setVisibility(View.VISIBLE);
            callNowLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ContactUtility.call(phoneNumber, IbRescheduleActivity.this);
                }
            });
        }

        appointmentDateText.setText(appointmentTimeText);

        appointmentDetailsTitle.setText(R.string.original_appointment);
        appointmentDetailsTask.setText(appointmentTypeText);
        appointmentDetailsDate.setText(jobTypeText);
        // The strike-through flag is OR-ed into the existing paint flags so that flags already set
        // are kept. It marks the original appointment's date line as no longer valid.
        appointmentDetailsDate.setPaintFlags(appointmentDetailsDate.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        appointmentDetailsAddress.setText(addressText);
    }

    /**
     * Retry shows the loading dialog again and reruns onViewCreated, the same entry the first load
     * used. One of the result methods or handleError then dismisses the dialog again.
     */
    Runnable tryAgain = new Runnable() {
        @Override
        public void run() {
            showLoadingDialog(R.string.loading);
            presenter.onViewCreated();
        }
    };

    /**
     * Closes the screen when the user declines to retry after an error.
     */
    Runnable dismiss = new Runnable() {
        @Override
        public void run() {
            IbRescheduleActivity.this.finish();
        }
    };

    @Override
    public void handleError(Throwable error) {
        dismissLoadingDialog();
        // The loading dialog is dismissed first so the error dialog is not covered. The same title
        // string is passed for both text arguments.
        handleNetworkError(error, tryAgain, dismiss,
                getString(R.string.appointment_reschedule_error_title),
                getString(R.string.appointment_reschedule_error_title));
    }
}
