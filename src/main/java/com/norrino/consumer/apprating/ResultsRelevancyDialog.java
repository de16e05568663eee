/*
 * Asks whether search results were helpful and, on either answer, opens RateThisAppDialog with a
 * matching message. The navigatingBack flag travels through the fragment arguments into the
 * follow-up dialog. The rating handler is taken from the target fragment, or else from the hosting
 * activity. Any detach records the app as rated.
 */
package com.norrino.consumer.apprating;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.norrino.consumer.R;
import com.norrino.library.logging.EventLoggerImpl;

public class ResultsRelevancyDialog extends DialogFragment {

    /**
     * Argument key for the navigatingBack flag, which is stored in the arguments bundle so it
     * survives the fragment being re-created.
     */
    private static final String NAVIGATING_BACK = "NAVIGATING_BACK";
    private boolean navigatingBack;
    
    public static ResultsRelevancyDialog newInstance(boolean navigatingBack) {
        ResultsRelevancyDialog dialog = new ResultsRelevancyDialog();
        Bundle arguments = new Bundle();
        arguments.putBoolean(NAVIGATING_BACK, navigatingBack);
        dialog.setArguments(arguments);
        
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // When arguments are missing, the flag keeps its default of false.
        if (getArguments() != null) {
            navigatingBack = getArguments().getBoolean(NAVIGATING_BACK);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        final RateThisAppDialog.RatingHandler ratingHandler;
        
        // A target fragment that implements RatingHandler takes priority over the activity. If
        // neither implements it the handler is null, and the follow-up dialog gets no target.
        if (getTargetFragment() != null 
                && getTargetFragment() instanceof RateThisAppDialog.RatingHandler) {
            ratingHandler = (RateThisAppDialog.RatingHandler) getTargetFragment();
        } else if (getActivity() instanceof RateThisAppDialog.RatingHandler) {
            ratingHandler = (RateThisAppDialog.RatingHandler) getActivity();
        } else {
            ratingHandler = null;
        }
        
        builder.setMessage(getString(R.string.results_relevancy_message))
               .setTitle(R.string.results_relevancy_title)
               .setCancelable(false)
               .setPositiveButton(R.string.results_relevancy_positive_button, new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       EventLoggerImpl.getInstance().event("Results Relevancy - Helpful");
                       
                       dismiss();
                       // A helpful answer passes false for useEmailForFeedback.
                       showRateThisAppDialog(ratingHandler, getString(R.string.results_helpful_rate_app_message), false);
                   }
               })
               .setNegativeButton(R.string.results_relevancy_negative_button, new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       EventLoggerImpl.getInstance().event("Results Relevancy - Not Helpful");
                       
                       dismiss();
                       // A not-helpful answer passes true, so RateThisAppDialog may route feedback
                       // to email.
                       showRateThisAppDialog(ratingHandler, getString(R.string.results_not_helpful_rate_app_message), true);
                   }
               });
        Dialog dialog = builder.create();
        // This is set on the created Dialog itself as well as marking the builder non-cancelable.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;

    }

    /**
     * Shows the rate-this-app question with the given message: a handler that is a fragment becomes
     * its target, else it reports to the activity.
     */
    private void showRateThisAppDialog(RateThisAppDialog.RatingHandler ratingHandler, String message, boolean useEmailForFeedback) {
        RateThisAppDialog rateThisAppDialog = RateThisAppDialog.newInstance(message, useEmailForFeedback, navigatingBack);
        // An activity handler gets no target fragment, and the new dialog reaches it through its
        // own host activity.
        if (ratingHandler instanceof Fragment) {
            rateThisAppDialog.setTargetFragment((Fragment) ratingHandler, 0);
        }
        rateThisAppDialog.show(getFragmentManager(), RateThisAppUtility.RATE_THIS_APP_DIALOG);
    }

    @Override
    public void onDetach() {
        // Runs on every detach, including after either button dismisses this dialog.
        super.onDetach();
        // if we detach, set the app as rated by the current version
        RateThisAppUtility.setAppRatedVersion(getActivity());
    }
}
