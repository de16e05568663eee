package com.norrino.consumer.apprating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentRequestAQuoteAppRatingDialogFragmentBinding
import com.norrino.library.logging.EventLoggerImpl

/**
 * Asks whether the user enjoys the app after a request or a payment; "Yes" opens the in-app
 * review and records the rating, "No" records that the user declined. The source names the
 * screen that asked, for the events.
 */
class RequestAQuoteAppRatingDialogFragment : DialogFragment() {

    private val eventLogger get() = EventLoggerImpl.getInstance()
    private val source: String get() = arguments?.getString(ARG_SOURCE).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRequestAQuoteAppRatingDialogFragmentBinding.inflate(inflater, container, false)
        eventLogger.event("App Rating Prompt_Shown", "source", source)
        binding.tvTitle.setText(R.string.app_rating_title)
        binding.tvSubtitle.setText(R.string.app_rating_message)
        binding.yesButton.setOnClickListener {
            eventLogger.event("App Rating Prompt_Yes", "source", source)
            RateThisAppUtility.setAppRatedVersion(requireContext())
            RateThisAppUtility.increaseRequestAQuoteNumberOfPromptsShownInYear(requireContext())
            AppRatingDialog.launchInAppRating(activity)
            dismiss()
        }
        binding.noButton.setOnClickListener {
            eventLogger.event("App Rating Prompt_No", "source", source)
            RateThisAppUtility.setUserDeclinedToRateApp(requireContext())
            dismiss()
        }
        binding.close.setOnClickListener {
            eventLogger.event("App Rating Prompt_Close", "source", source)
            dismiss()
        }
        return binding.root
    }

    companion object {
        private const val ARG_SOURCE = "source"

        fun newInstance(source: String) = RequestAQuoteAppRatingDialogFragment().apply {
            arguments = Bundle().apply { putString(ARG_SOURCE, source) }
        }
    }
}
