package com.norrino.consumer.apprating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentRequestAQuoteAppRatingDialogFragmentBinding
import com.norrino.consumer.events.ConsumerLoggerEventNames
import com.norrino.library.logging.EventLoggerImpl

/**
 * Asks whether the user enjoys the app, after a good moment named by its source. Yes records the rating and opens
 * the in-app review, no records that the user declined, and closing leaves the question for another time. Each
 * answer is logged with the source.
 */
class RequestAQuoteAppRatingDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRequestAQuoteAppRatingDialogFragmentBinding.inflate(inflater, container, false)
        val source = mapOf(SOURCE to requireArguments().getString(SOURCE).orEmpty())
        val eventLogger = EventLoggerImpl.getInstance()
        binding.tvTitle.setText(R.string.app_rating_title)
        binding.tvSubtitle.setText(R.string.app_rating_message)
        binding.yesButton.setOnClickListener {
            eventLogger.event(ConsumerLoggerEventNames.APP_RATING_RATE, source)
            RateThisAppUtility.setAppRatedVersion(requireContext())
            RateThisAppUtility.increaseRequestAQuoteNumberOfPromptsShownInYear(requireContext())
            AppRatingDialog.launchInAppRating(activity)
            dismiss()
        }
        binding.noButton.setOnClickListener {
            eventLogger.event(ConsumerLoggerEventNames.APP_RATING_NO_THANKS, source)
            RateThisAppUtility.setUserDeclinedToRateApp(requireContext())
            dismiss()
        }
        binding.close.setOnClickListener {
            eventLogger.event(ConsumerLoggerEventNames.REMIND_ME, source)
            dismiss()
        }
        return binding.root
    }

    companion object {
        private const val SOURCE = "source"

        @JvmStatic
        fun newInstance(source: String) = RequestAQuoteAppRatingDialogFragment().apply {
            arguments = bundleOf(SOURCE to source)
        }
    }
}
