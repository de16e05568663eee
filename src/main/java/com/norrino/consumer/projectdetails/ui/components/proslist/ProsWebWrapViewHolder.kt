/*
 * Binds a ProsWebWrapUiState to the pros row. It routes request-a-quote taps to the view-model
 * interface, hides the content layout while loading, and updates the header text only while
 * content is shown.
 */
package com.norrino.consumer.projectdetails.ui.components.proslist

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.databinding.ItemProjectDetailsProsWebWrapBinding

class ProsWebWrapViewHolder(
    private val binding: ItemProjectDetailsProsWebWrapBinding,
    private val viewModelInterface: ProsWebWrapViewModelInterface
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(state: ProsWebWrapUiState) {
        // The listener is replaced on each bind, so a recycled holder keeps one click handler.
        binding.requestAQuoteButton.setOnClickListener {
            viewModelInterface.requestAQuoteTapped()
        }

        val visibility = when {
            // GONE rather than INVISIBLE, so the loading row takes no layout space.
            state.isLoading -> View.GONE
            else -> View.VISIBLE
        }
        binding.contentLayout.visibility = visibility
        // This reads the visibility just assigned, so it is true only when isLoading is false. For
        // example, isLoading=true keeps the previous header text.
        if (binding.contentLayout.isVisible) {
            binding.headerText.text = state.headerText
        }
    }
}
