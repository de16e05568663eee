/*
 * Shows a callout card for combined results with no pros, together with the service name and a
 * rating row. It shares the activity-scoped BookNowProjectDetailsViewModel, so state and the
 * button click go through the same view model as the other project-details screens. While the view
 * is started, three flows drive it: the pros state and the combined-results flag decide together
 * whether the root is shown, and the project sets the service name. The rating LiveData shows or
 * hides the rating row.
 */
package com.norrino.consumer.projectsredesign.view

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentCombinedResultsCalloutBinding
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.fixedpricepath.model.OptInv3TestServiceIds
import com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel
import com.norrino.consumer.utility.ProUtility
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProjectDetailsCombineResultsNoProsFragment :
    Hilt_ProjectDetailsCombineResultsNoProsFragment(R.layout.fragment_combined_results_callout) {

    private val binding by viewBinding(FragmentCombinedResultsCalloutBinding::bind)

    override val viewModel: BookNowProjectDetailsViewModel by activityViewModels()

    override fun setObservers() {
        // Observe the view model flows while the view is at least started
        viewLifecycleOwner.lifecycleScope.launch {
            // The block restarts on each return to STARTED, so both local variables reset to false
            // and null and are rebuilt from the next emissions.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                var showProsUI = false
                var combineResults: Boolean? = null
                viewModel.prosUiState.onEach {
                    showProsUI = it.visible
                    // combineResults stays null until uiState first emits, so a pros emission
                    // before that leaves visibility unchanged. Example: pros invisible and combine
                    // true shows the root; pros visible hides it.
                    combineResults?.let { combine -> binding.root.visibleIf(!showProsUI && combine) }
                }.launchIn(this)
                // Visibility is re-evaluated whenever either uiState or prosUiState emits,
                // using the latest value of the other.
                viewModel.uiState.onEach {
                    combineResults = it.combineResults
                    binding.root.visibleIf(
                        !showProsUI && it.combineResults
                    )
                }.launchIn(this)
                viewModel.project.onEach {
                    it?.let {
                        // A null project is skipped, so the service name keeps its last text.
                        updateView(taskOid = it.taskOid)
                    }
                }.launchIn(this)
            }
        }

        viewModel.rating.observe(this@ProjectDetailsCombineResultsNoProsFragment) {
            it?.let {
                it.numberOfReviews.let { nbReviews ->
                    if (nbReviews == "0") {
                        binding.crRatingsLayoutGroup.visibility = View.GONE
                    } else {
                        binding.crRatingsLayoutGroup.visibility = View.VISIBLE
                        val rating = it.rating ?: 0.0f
                        val numberOfRatings = it.numberOfReviews ?: "0"
                        setRatingBar(rating, numberOfRatings)
                    }
                }
            }
        }
    }

    override fun setup() {
        binding.crButton.setOnClickListener {
            // Passes the click to the shared view model, tagged with this callout's CTA.
            viewModel.ctaClicked(
                ProjectDetailsUiState.CTA.COMBINE_RESULTS_NO_PROS
            )
        }
    }

    fun updateView(taskOid: Long) {
        // Looks up the service for this task oid; its display name fills the string resource.
        val service = OptInv3TestServiceIds.getByTaskOId(taskOid)
        binding.crServiceName.text = getString(
            R.string.opt_in_v3_service_name,
            service.displayName
        )
    }

    private fun setRatingBar(ratings: Float, numberOfRatings: String) {
        // Formatting of the stars, points and count text is handed to ProUtility using the given
        // count string resource.
        ProUtility.setRatingBarValues(
            ratings,
            numberOfRatings,
            binding.crRatingBar,
            binding.crRatingPointsTV,
            binding.crRatingCountTV,
            resources,
            R.string.opt_in_v3_review_count_number
        )
    }
}
