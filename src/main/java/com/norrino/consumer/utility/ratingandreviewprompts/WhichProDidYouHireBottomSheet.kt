/*
 * Presents a bottom sheet where the user picks which pro they hired, with the choices and actions
 * driven by an activity-scoped shared view model. Button clicks go straight to the view model, and
 * the view model answers through its events flow, which this sheet turns into list updates,
 * dismissal or a launch of a review screen. When a service request id is supplied, the sheet sets
 * the project id, resets the overall rating and waits for a non-null project before asking for the
 * pro list. Without an id, it requests the list at once.
 */
package com.norrino.consumer.utility.ratingandreviewprompts

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrino.consumer.common.listbottomsheet.ListBottomSheetAdapter
import com.norrino.consumer.common.listbottomsheet.ListBottomSheetItem
import com.norrino.consumer.databinding.FragmentWhichProDidYouHireBottomSheetBinding
import com.norrino.consumer.myprojects.view.v3.extension.toServiceProvider
import com.norrino.consumer.ratingandreview.view.AdBurnProWriteReviewActivity
import com.norrino.consumer.ratingandreview.view.WriteReviewActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WhichProDidYouHireBottomSheet : Hilt_WhichProDidYouHireBottomSheet() {
    private lateinit var binding: FragmentWhichProDidYouHireBottomSheetBinding
    /**
     * Scoped to the host activity, so this state is shared with the activity's other users and
     * outlives the sheet.
     */
    private val viewModel: RatingsAndReviewSharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWhichProDidYouHireBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.logWhichProDidYouHireModalShown()
        initializeListeners()
        // Collection runs in the view's lifecycle scope and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { observeEvents(this) }

        // Arguments are only set by createInstance when an id is given, so null here means the
        // sheet was created without one.
        val serviceRequestId = arguments?.getLong(ARG_SR_ID)
        if (serviceRequestId != null) {
            viewModel.setProjectId(serviceRequestId)
            //All Ratings are reset to 0.0 when user enter Which pro did you hire modal
            viewModel.overallRating = 0.0f
            // The list depends on the project, so it is only populated once the project flow
            // emits.
            observeProjects()
        } else {
            viewModel.populateProList()
        }
    }

    private fun observeProjects() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED again, so populateProList can
            // run again on every restart for a non-null project.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.project.filterNotNull().collect {
                    viewModel.populateProList()
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val displayMetrics = requireActivity().resources.displayMetrics
        // For example, a 2000 px tall display gives a maximum height of 1600 px.
        val maxHeight = (displayMetrics.heightPixels * MAX_HEIGHT_PERCENT).toInt()
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Opening expanded skips the collapsed peek state.
            state = BottomSheetBehavior.STATE_EXPANDED
            this.maxHeight = maxHeight
        }
        return dialog
    }

    private fun initializeListeners() {
        binding.prosRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.didntHireProsButton.setOnClickListener {
            viewModel.onDidntHireProsClicked()
        }
        binding.haventDecidedYetButton.setOnClickListener {
            viewModel.onHaventDecidedYetClicked()
        }
        binding.continueButton.setOnClickListener {
            viewModel.onContinueClicked()
        }
    }

    private fun setProsList(list: List<ListBottomSheetItem>) {
        // A new adapter replaces the old one for each SetItems event, so positions in later
        // UpdateRecyclerView events index into the most recent list.
        val adapter = ListBottomSheetAdapter(list, false) {}
        binding.prosRecyclerView.adapter = adapter
    }

    private fun observeEvents(scope: CoroutineScope) {
        // Each event type maps to one UI action. The two navigation events pass the event's
        // request, pro and rating to the matching review screen.
        viewModel.events.onEach { event ->
            when(event) {
                is RatingsAndReviewSharedViewModel.WhichProEvent.Dismiss -> { dismiss() }
                is RatingsAndReviewSharedViewModel.WhichProEvent.SetItems -> { setProsList(event.listItems)}
                is RatingsAndReviewSharedViewModel.WhichProEvent.UpdateRecyclerView -> { binding.prosRecyclerView.adapter?.notifyItemChanged(event.position) }
                is RatingsAndReviewSharedViewModel.WhichProEvent.NavigateToAdBurnReview -> {
                    // Only this ad-burn path forwards the isReviewV2Enabled flag.
                    val adBurnIntent = AdBurnProWriteReviewActivity.createALProHireIntent(
                        context = requireContext(),
                        fromDeepLink = false,
                        sr = event.sr,
                        pro = event.pro.toServiceProvider(),
                        overallRating = event.rating,
                        isReviewV2Enabled = event.isReviewV2Enabled
                    )
                    startActivity(adBurnIntent)
                }
                is RatingsAndReviewSharedViewModel.WhichProEvent.NavigateToWriteReview -> {
                    val writeReviewIntent =
                        WriteReviewActivity.createWouldYouRecommendIntent(
                            context = requireContext(),
                            fromDeepLink = false,
                            sr = event.sr,
                            pro = event.pro.toServiceProvider(),
                            overallRating = event.rating,
                        )
                    startActivity(writeReviewIntent)
                }
            }
        }.launchIn(scope)

    }

    companion object {
        /**
         * This is the argument key that createInstance writes and onViewCreated reads.
         */
        const val ARG_SR_ID = "SR_id"
        const val MAX_HEIGHT_PERCENT = 0.8

        /**
         * Passing no srID leaves arguments null, which selects the path that populates the list at
         * once.
         */
        fun createInstance(srID: Long? = null) : WhichProDidYouHireBottomSheet {
            return WhichProDidYouHireBottomSheet().apply {
                if (srID != null) {
                    arguments = bundleOf(ARG_SR_ID to srID)
                }
            }
        }
    }
}
