/*
 * One ProListAdapter per holder is created with the view model and attached to the inner list in
 * init, so rebinding a recycled holder only resubmits rows instead of rebuilding the adapter.
 */
package com.norrino.consumer.projectdetails.ui.components.proslist

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.components.insightbox.InsightBoxView
import com.norrino.consumer.databinding.ItemProjectDetailsProsListBinding

/** A pros list section: shimmer while loading, then heading, insight and the pro rows. */
class ProsListViewHolder(
    private val binding: ItemProjectDetailsProsListBinding,
    viewModel: ProsListViewModelInterface,
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = ProListAdapter(viewModel)

    init {
        binding.prosList.adapter = adapter
    }

    fun bind(item: ProsListUiState) {
        // Shimmer and content take opposite values, so exactly one of them is visible for any
        // item.
        binding.shimmerLayout.isVisible = item.isLoading
        binding.contentLayout.isVisible = !item.isLoading
        binding.heading.text = item.title
        binding.subheading.text = item.subtitle
        binding.subheading.isVisible = item.subtitle.isNotEmpty()
        binding.connectedProsInsightBox.isVisible = item.insightMessage.isVisible
        // The box is bound even when hidden, so its text always matches the current item.
        binding.connectedProsInsightBox.bind(InsightBoxView.GreenInfoInsightBox(message = item.insightMessage.messageText))
        adapter.submitList(item.pros)
    }
}
