/*
 * Shows a bottom sheet that asks the user to rate a known pro. It shares an activity-scoped view
 * model with its host. When the view is created it logs the impression and starts collecting
 * view-model events and the selected pro. It then passes the request and pro ids to the view
 * model. When a non-null pro arrives, it fills in the title and wires up the rating bar and the
 * "maybe later" button. The view model's events then dismiss the sheet or open one of two review
 * screens.
 */
package com.norrino.consumer.utility.ratingandreviewprompts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.norrino.consumer.R
import com.norrino.consumer.databinding.BottomSheetRatingsReviewsBinding
import com.norrino.consumer.myprojects.view.v3.extension.toServiceProvider
import com.norrino.consumer.ratingandreview.view.AdBurnProWriteReviewActivity
import com.norrino.consumer.ratingandreview.view.WriteReviewActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class KnowProBottomSheet : Hilt_KnowProBottomSheet(), View.OnClickListener {
     private lateinit var binding: BottomSheetRatingsReviewsBinding
     /**
      * Scoped to the host activity, so the selected pro, rating and events are shared with
      * anything else in that activity using this view model.
      */
     private val viewModel: RatingsAndReviewSharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return BottomSheetRatingsReviewsBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.logKnownProBottomSheetShown()
        // observeEvents returns at once because launchIn starts its own child coroutine.
        // observeProResult, however, suspends in collect until the view is destroyed. Calling them
        // in the other order would keep events from ever being observed.
        viewLifecycleOwner.lifecycleScope.launch {
            observeEvents(this)
            observeProResult()
        }
        // This runs after both collectors have started. A null pro id from createInstance is read
        // back here as 0.
        viewModel.setProjectId(requireArguments().getLong(ARG_SR_ID),requireArguments().getLong(ARG_PRO_ID))
    }

    private fun observeEvents(scope: CoroutineScope) {
        viewModel.events
            .onEach {
                when(it) {
                    is RatingsAndReviewSharedViewModel.WhichProEvent.Dismiss -> dismiss()
                    is RatingsAndReviewSharedViewModel.WhichProEvent.NavigateToAdBurnReview -> startActivity(
                        AdBurnProWriteReviewActivity.createALProHireIntent(requireContext(),
                            false,
                            it.sr,
                            it.pro.toServiceProvider(),
                            it.rating,
                            it.isReviewV2Enabled)
                    )
                    is RatingsAndReviewSharedViewModel.WhichProEvent.NavigateToWriteReview -> startActivity(
                        WriteReviewActivity.createDidYouHireThisProIntent(requireContext(),
                            false,
                            it.sr,
                            it.pro.toServiceProvider(),
                            it.rating)
                    )
                    else -> {}
                }
            }.launchIn(scope)
    }

    /**
     * This suspends for as long as the view lifecycle scope lives. Each non-null pro marks the
     * prompt as shown again and rebinds the title and listeners.
     */
    private suspend fun observeProResult() {
        viewModel.selectedPro
            .filterNotNull()
            .collect { knownPro ->
                viewModel.setIsPromptShown()
                binding.apply {
                    serviceTitle.apply {
                        typeface =
                            ResourcesCompat.getFont(requireContext(), R.font.national_2_bold)
                    }
                    serviceTitle.text =
                        getString(R.string.how_would_you_rate_pro, knownPro.companyName)
                    maybeLater.setOnClickListener(this@KnowProBottomSheet)
                    // The job runs in the fragment's lifecycleScope rather than the view's. The
                    // stars are stored and logged first, and the view model is asked to continue
                    // only after 400 ms.
                    ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
                        lifecycleScope.launch {
                            viewModel.overallRating = rating
                            viewModel.logStarsClicked("Home_Review Prompt-Pro Known")
                            delay(400)
                            viewModel.onContinueClicked()
                        }
                    }
                }
            }
    }

    /**
     * Only the "maybe later" button is handled here; clicks from any other view are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.maybeLater -> {
                viewModel.logMaybeLaterClicked(clickLocation = "Home_Review Prompt-Pro Known")
                dismiss()
            }
            else -> {}
        }
    }

    companion object {
        const val ARG_SR_ID = "SR_Id"
        const val ARG_PRO_ID = "Pro_Id"
        /**
         * The ids are stored under the keys that onViewCreated reads. A sheet built without these
         * arguments would fail there in requireArguments.
         */
        fun createInstance(
            srId: Long,
            proId: Long?
        ) : KnowProBottomSheet {
            return KnowProBottomSheet().also { bottomSheetReviews ->
                bottomSheetReviews.arguments = bundleOf(
                    ARG_SR_ID to srId,
                    ARG_PRO_ID to proId
                )
            }
        }
    }
}
