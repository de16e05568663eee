/*
 * Shows the rating-breakdown step of a review flow: a list of secondary ratings and a numeric
 * project-cost field. The view model is shared with the host activity, so rating edits from the
 * adapter and the entered cost go into the same state the other steps use. While the view is at
 * least started, two collectors run. One reacts to continue and close events from the view model.
 * The other pushes each new UI state's ratings list into the adapter.
 */
package com.norrino.consumer.ratingandreviewv2.view

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.HaBaseFragment
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentSecondaryRatingBinding
import com.norrino.consumer.decline_payment.CommonHADialogFragment
import com.norrino.consumer.extensions.dp
import com.norrino.consumer.ratingandreviewv2.adapter.SecondaryRatingAdapter
import com.norrino.consumer.ratingandreviewv2.viewmodel.RatingAndReviewEvent
import com.norrino.consumer.ratingandreviewv2.viewmodel.RatingAndReviewViewModel
import com.norrino.consumer.utility.SpaceDividerItemDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SecondaryRatingFragment : HaBaseFragment(R.layout.fragment_secondary_rating) {
    private val binding by viewBinding(FragmentSecondaryRatingBinding::bind)
    private val viewModel: RatingAndReviewViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the secondary ratings each time the view is created, so the list starts fresh
        // when returning to this step.
        viewModel.resetSecondaryRatings()
        viewModel.logPageView("R&R Rating Breakdown")


        // repeatOnLifecycle cancels both collectors when the view stops and relaunches them on
        // restart, so events arriving while stopped are not handled here.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                setSecondaryScreenObserver(this)
                setUiStateObserver(this)
            }
        }

        binding.secondaryRatingRecycler.addItemDecoration(
            SpaceDividerItemDecoration(
                28.dp,
                1
            )
        )
        // The adapter is assigned during onViewCreated, before the view reaches STARTED, so the
        // cast in setUiStateObserver finds it already set.
        binding.secondaryRatingRecycler.adapter = SecondaryRatingAdapter(
            updateRatings = viewModel::updateSecondaryRatings
        )

        // Allows digits and a decimal point, matching the Float parse on continue.
        binding.projectCost.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
    }

    private fun setSecondaryScreenObserver(scope: CoroutineScope) {
        viewModel.event.onEach {
           when (it) {
               is RatingAndReviewEvent.SecondPageContinueClick -> {
                   // A null or blank input sends null; text such as "12.5" is parsed and sent as
                   // 12.5f.
                   viewModel.updateAdditionalFields(
                        binding.projectCost.validateAndGetInput()?.takeIf { input -> input.isNotBlank() }?.toFloat()
                    )
                   viewModel.logEvent(
                       "Item Tapped",
                       viewModel.getTapEventParams("R&R Rating Breakdown", "Continue")
                   )
               }
               is RatingAndReviewEvent.CloseReviewClick -> {
                   // The dialog is shown first and the tap is logged whatever the user then picks.
                   confirmCancelReview()
                   viewModel.logEvent(
                       "Item Tapped",
                       viewModel.getTapEventParams("R&R Rating Breakdown", "Close Screen")
                   )
               }
               else -> {}
           }
        }.launchIn(scope)
    }

    private fun setUiStateObserver(scope: CoroutineScope) {
        viewModel.secondaryRatingUIState.onEach {
            (binding.secondaryRatingRecycler.adapter as SecondaryRatingAdapter).submitList(it.secondaryRatingsList)
        }.launchIn(scope)
    }

    private fun confirmCancelReview() {
        showCustomAlert(
            getString(R.string.cancel_review_dialog_title),
            getString(R.string.cancel_review_dialog_message),
            getString(R.string.cancel_review_dialog_positive),
            getString(R.string.cancel_review_dialog_negative),
            false,
            object : CommonHADialogFragment.CommonHADialogListener {
                override fun onClickPositiveBtn() { }
                // Only the negative button leaves the flow, by finishing the whole host activity.
                override fun onClickNegativeBtn() { activity?.finish() }
            }
        )
    }

    companion object {

        /**
         * Arguments are an empty Bundle; the fragment reads no arguments of its own.
         */
        @JvmStatic
        fun newInstance(): SecondaryRatingFragment = SecondaryRatingFragment().apply { arguments = Bundle() }
    }
}
