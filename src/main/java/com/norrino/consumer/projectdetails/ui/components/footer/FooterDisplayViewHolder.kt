/*
 * Binds the footer row: the happiness guarantee shows only for Book Now items, and the help-centre
 * button reports its tap together with that flag.
 */
package com.norrino.consumer.projectdetails.ui.components.footer

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.databinding.FragmentProjectDetailsFooterBinding
import com.norrino.consumer.projectdetails.ui.BaseProjectDetailsViewModelInterface

class FooterDisplayViewHolder(
    private val binding: FragmentProjectDetailsFooterBinding,
    private val viewModel: BaseProjectDetailsViewModelInterface,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FooterUiState) {
        binding.projectDetailsHappinessGuarantee.isVisible = item.isBookNow
        // The listener captures this item, so a recycled holder reports the flag of the item it
        // was last bound to.
        binding.helpCenterView.helpCenterButtonCta.setOnClickListener {
            viewModel.helpCenterCtaClick(item.isBookNow)
        }
    }
}
