/*
 * Binds the no-pros section by showing the item's message in a yellow warning insight box.
 */
package com.norrino.consumer.projectdetails.ui.components.nopros

import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.components.insightbox.InsightBoxView
import com.norrino.consumer.databinding.ProjectDetailsNoProsSectionBinding

class NoProsViewHolder(
    private val binding: ProjectDetailsNoProsSectionBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each bind replaces the box content; the holder's visibility is not changed here.
     */
    fun bind(item: NoProsUiState) {
        binding.noProsInsight.bind(InsightBoxView.YellowWarningInsightBox(message = item.message))
    }
}
