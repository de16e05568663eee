/*
 * Renders a DetailsUiState as a nested vertical list of question/answer rows. It shows a shimmer
 * while loading and shows at most four rows until the state is expanded. The expand and collapse
 * controls both call the same toggle on the view model. The expanded flag therefore lives in the
 * state, not in this holder, and it takes effect on the next bind.
 */
package com.norrino.consumer.projectdetails.ui.components.details

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.databinding.DialogFragmentProjectDetails2Binding
import com.norrino.consumer.extensions.visibleIf

class DetailsViewHolder(
    private val binding: DialogFragmentProjectDetails2Binding,
    private val viewModel: DetailsViewModelInterface
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        // Number of question/answer rows shown while the list is collapsed
        private const val COLLAPSED_ITEM_CNT = 4
    }

    private val detailsListAdapter = ProjectDetailsQuestionsAdapter()
    init {
        // Forces wrap-content height so the holder grows or shrinks with the number of rows
        // submitted to the inner list.
        binding.root.updateLayoutParams { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        binding.projectDetailsRv.apply {
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            adapter = detailsListAdapter
            // With nested scrolling off, the inner list does not scroll on its own inside the
            // outer recycler; it only lays out its rows.
            isNestedScrollingEnabled = false
        }
    }

    fun bind(item: DetailsUiState) {
        with(binding) {
            if(item.isLoading) {
                projectDetailsRv.isVisible = false
                projectDetailsExpandCTA.isVisible = false
                projectDetailsCollapseCTA.isVisible = false
                projectDetailsLineItemShimmerLayout.isVisible = true
                projectDetailsLineItemShimmerLayout.showShimmer(true)
            } else {
                projectDetailsLineItemShimmerLayout.hideShimmer()
                projectDetailsLineItemShimmerLayout.isVisible = false
                projectDetailsRv.isVisible = true
                projectDetailsExpandCTA.isVisible = true
                projectDetailsCollapseCTA.isVisible = true
            }
            // The control visibility set above is overridden by visibleIf below. With 6 rows
            // collapsed, the first 4 rows show along with only the expand control. With 6 rows
            // expanded, all 6 rows show along with only the collapse control. With 3 rows, all 3
            // show and neither control appears.
            val sizeGreaterThanCollapsed = item.questionsAndAnswers.size > COLLAPSED_ITEM_CNT
            detailsListAdapter.submitList(
                if (sizeGreaterThanCollapsed && !item.expanded) item.questionsAndAnswers.subList(0, COLLAPSED_ITEM_CNT)
                else item.questionsAndAnswers
            )
            projectDetailsExpandCTA.visibleIf(!item.isLoading && sizeGreaterThanCollapsed && !item.expanded)
            projectDetailsCollapseCTA.visibleIf(!item.isLoading && sizeGreaterThanCollapsed && item.expanded)
            // Listeners are set again on every bind, replacing the previous ones. Both controls
            // flip the same flag, so only the view model decides which way it goes.
            projectDetailsExpandCTA.setOnClickListener { viewModel.detailsExpandToggleTapped() }
            projectDetailsCollapseCTA.setOnClickListener { viewModel.detailsExpandToggleTapped() }
        }
    }
}
