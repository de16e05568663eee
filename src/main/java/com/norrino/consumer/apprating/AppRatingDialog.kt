/*
 * Shows a three-button prompt asking the user to rate the app, and logs an event when it is built
 * and another for whichever button is pressed. The four event texts come in through newInstance as
 * fragment arguments and are read back through the getters. Rating stores the rated state through
 * RateThisAppUtility and then starts the Play in-app review from launchInAppRating. Declining
 * stores an opt-out, and the remaining button only logs and closes.
 */
package com.norrino.consumer.apprating

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.play.core.review.ReviewManagerFactory
import com.norrino.consumer.R
import com.norrino.library.logging.EventLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AppRatingDialog : Hilt_AppRatingDialog() {

    // Read from the arguments, so a dialog the system re-creates keeps its event texts.
    val dialogShownEventText: String get() = requireArguments().getString(DIALOG_SHOWN_EVENT_TEXT).orEmpty()
    val rateNowEventText: String get() = requireArguments().getString(RATE_NOW_EVENT_TEXT).orEmpty()
    val remindMeEventText: String get() = requireArguments().getString(REMIND_ME_EVENT_TEXT).orEmpty()
    val noThanksEventText: String get() = requireArguments().getString(NO_THANKS_EVENT_TEXT).orEmpty()

    @Inject
    lateinit var eventLogger: EventLogger

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Runs each time the dialog is built, and that includes when the framework re-creates the
        // fragment.
        eventLogger.event(dialogShownEventText)
        val builder = AlertDialog.Builder(activity)

        val dialog = builder.setTitle(R.string.app_rating_title)
            .setMessage(getString(R.string.app_rating_message))
            .setCancelable(false)
            .setPositiveButton(R.string.app_rating_positive_button) { _, _ ->
                eventLogger.event(rateNowEventText)
                dismiss()
                context?.let {
                    // After this, shouldPromptAppRating returns false. The count bump feeds the
                    // yearly limit in requestAQuoteShouldShowPrompt. If the fragment has no
                    // context, both writes are skipped.
                    RateThisAppUtility.setAppRatedVersion(it)
                    RateThisAppUtility.increaseRequestAQuoteNumberOfPromptsShownInYear(it)
                }
                // Started after the preferences are written, so the rated state is kept even if
                // the review never appears.
                launchInAppRating(activity)
            }
            .setNegativeButton(R.string.app_rating_negative_button) { _, _ ->
                eventLogger.event(remindMeEventText)
                // Writes nothing, so shouldPromptAppRating still allows this prompt later.
                dismiss()
            }
            .setNeutralButton(R.string.app_rating_neutral_button) { _, _ ->
                eventLogger.event(noThanksEventText)
                dismiss()
                context?.let {
                    // The declined flag alone makes shouldPromptAppRating false until
                    // clearAppRatedVersion removes it.
                    RateThisAppUtility.setUserDeclinedToRateApp(it)
                }
            }
            .create()

        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    companion object {
        private const val DIALOG_SHOWN_EVENT_TEXT = "dialogShownEventText"
        private const val RATE_NOW_EVENT_TEXT = "rateNowEventText"
        private const val REMIND_ME_EVENT_TEXT = "remindMeEventText"
        private const val NO_THANKS_EVENT_TEXT = "noThanksEventText"

        @JvmStatic
        fun newInstance(
            dialogShownEventText: String,
            rateNowEventText: String,
            remindMeEventText: String,
            noThanksEventText: String,
        ): AppRatingDialog {
            // The texts go into the arguments bundle, so the getters still find them after a
            // restore. A dialog built without this factory has no arguments, and requireArguments
            // throws.
            return AppRatingDialog().apply {
                arguments = bundleOf(
                    DIALOG_SHOWN_EVENT_TEXT to dialogShownEventText,
                    RATE_NOW_EVENT_TEXT to rateNowEventText,
                    REMIND_ME_EVENT_TEXT to remindMeEventText,
                    NO_THANKS_EVENT_TEXT to noThanksEventText,
                )
            }
        }

        /**
         * Works in two asynchronous steps: requestReviewFlow fetches a ReviewInfo, and
         * launchReviewFlow runs only if that succeeds. A failed request is dropped silently, and a
         * null activity skips everything.
         */
        fun launchInAppRating(activity: Activity?) {
            activity?.let {
                val manager = ReviewManagerFactory.create(it)
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { request ->
                    if (request.isSuccessful) {
                        val reviewInfo = request.result
                        val flow = manager.launchReviewFlow(it, reviewInfo)
                        flow.addOnCompleteListener {
                            // The flow has finished. The API does not indicate whether the user
                            // reviewed or not, or even whether the review dialog was shown. Thus, no
                            // matter the result, we continue our app flow.
                        }
                    }
                }
            }
        }
    }
}
