/*
 * Shows a dialog that asks the user either to rate the app or, in feedback mode, to send feedback
 * by email, then reports the choice to a RatingHandler. newInstance stores the message and two
 * flags as fragment arguments; onCreateDialog reads them, picks the handler, and wires each button
 * to log, dismiss, then call the handler.
 */
package com.norrino.consumer.apprating;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.tracing.Trace;
import com.norrino.consumer.R;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

public class RateThisAppDialog extends DialogFragment implements TraceFieldInterface {
    /**
     * Receives the user's choice; each callback gets the navigatingBack flag passed to newInstance
     * unchanged.
     */
    public interface RatingHandler {
        void doRateThisApp(boolean navigatingBack);

        void doAppFeedbackEmail(boolean navigatingBack);

        void doNothing(boolean navigatingBack);
    }

    /**
     * Argument keys shared by newInstance and onCreateDialog; if one side changes a key,
     * onCreateDialog silently uses its defaults.
     */
    private static final String MESSAGE = "MESSAGE";
    private static final String USE_EMAIL = "USE_EMAIL";
    private static final String NAVIGATING_BACK = "NAVIGATING_BACK";
    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }

    public static RateThisAppDialog newInstance(String message, boolean useEmailForFeedback, boolean navigatingBack) {
        RateThisAppDialog rateThisAppDialog = new RateThisAppDialog();

        Bundle args = new Bundle();
        args.putString(MESSAGE, message);
        args.putBoolean(USE_EMAIL, useEmailForFeedback);
        args.putBoolean(NAVIGATING_BACK, navigatingBack);
        rateThisAppDialog.setArguments(args);

        return rateThisAppDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Expects arguments set as newInstance sets them. The default message applies when the key
        // is absent or newInstance got a null message.
        final String message = getArguments().getString(MESSAGE, getString(R.string.rate_this_app_many_accepts));
        final boolean useEmailForFeedback = getArguments().getBoolean(USE_EMAIL, false);
        final boolean navigatingBack = getArguments().getBoolean(NAVIGATING_BACK, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // The target fragment wins over the activity; if neither implements RatingHandler the
        // handler stays null and the buttons only log and dismiss.
        RatingHandler ratingHandler = null;
        if (getTargetFragment() != null && getTargetFragment() instanceof RatingHandler) {
            ratingHandler = (RatingHandler) getTargetFragment();
        } else if (getActivity() instanceof RatingHandler) {
            ratingHandler = (RatingHandler) getActivity();
        }

        // For example, useEmailForFeedback=true picks the feedback title and give-feedback button;
        // false picks the rate title and button.
        int title = useEmailForFeedback ? R.string.rate_this_app_feedback_title : R.string.rate_this_app_title;
        int positiveText = useEmailForFeedback ? R.string.rate_this_app_give_feedback_button : R.string.rate_this_app_rate_button;

        // A final copy is needed because ratingHandler is reassigned above, so the anonymous
        // listeners cannot capture it.
        final RatingHandler danglyCalloutRatingHandler = ratingHandler;
        builder.setMessage(message)
                .setTitle(title)
                .setCancelable(false)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Events are logged only in rating mode, not in feedback mode.
                        if (!useEmailForFeedback) {
                            ManagerFactory.getInstance().getEventLogger().event("App Rating - Rate");
                        }
                        RateThisAppDialog.this.dismiss();
                        if (danglyCalloutRatingHandler != null) {
                            if (useEmailForFeedback) {
                                danglyCalloutRatingHandler.doAppFeedbackEmail(navigatingBack);
                            } else {
                                danglyCalloutRatingHandler.doRateThisApp(navigatingBack);
                            }
                        }
                    }
                }).setNegativeButton(R.string.rate_this_app_no_thanks_button, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (!useEmailForFeedback) {
                            ManagerFactory.getInstance().getEventLogger().event("App Rating - No Thanks");
                        }

                        RateThisAppDialog.this.dismiss();

                        if (danglyCalloutRatingHandler != null) {
                            danglyCalloutRatingHandler.doNothing(navigatingBack);
                        }
                    }
                });
        AlertDialog d = builder.create();
        d.setCanceledOnTouchOutside(false);
        // The fragment's own cancelable flag is set too, because DialogFragment applies it to the
        // dialog and would otherwise override the builder's setCancelable(false); with the
        // touch-outside flag, only the two buttons close the dialog.
        setCancelable(false);

        // Buttons exist only once the dialog is shown, so the negative button's layout params are
        // replaced here with wrap-content size and a right margin of margin_5.
        d.setOnShowListener(dialog -> {
            Button btn = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.setMargins(0, 0, (int) getActivity().getResources().getDimension(R.dimen.margin_5), 0);

            btn.setLayoutParams(layoutParams);
        });

        return d;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
