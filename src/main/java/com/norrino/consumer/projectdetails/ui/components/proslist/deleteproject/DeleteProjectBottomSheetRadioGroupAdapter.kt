/*
 * Bottom-sheet adapter delegate that builds the delete-project holder. It inflates
 * DeleteProjectBottomSheetBinding and passes along the view model that the holder writes the
 * chosen reason to.
 */
package com.norrino.consumer.projectdetails.ui.components.proslist.deleteproject

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belnomex.ui.components.bottomsheet.ListBottomAdapterDelegate
import com.belnomex.ui.components.bottomsheet.ListBottomSheetItem
import com.belnomex.ui.components.bottomsheet.ListBottomSheetViewHolder
import com.norrino.consumer.databinding.DeleteProjectBottomSheetBinding
import com.norrino.consumer.projectdetails.ui.marketplace.MarketplaceProjectDetailsViewModelInterface

class DeleteProjectBottomSheetRadioGroupAdapter(val viewModel: MarketplaceProjectDetailsViewModelInterface) : ListBottomAdapterDelegate {
    /**
     * Returns the same type for every item, since this delegate has only one layout.
     */
    override fun getItemViewType(item: ListBottomSheetItem): Int {
        return ViewType.SIMPLE_RADIO_BUTTON.ordinal
    }

    /**
     * The cast is unchecked: the holder binds SimpleRadioButton, so every item routed here must be
     * that subtype.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListBottomSheetViewHolder<ListBottomSheetItem> {
        val binding = DeleteProjectBottomSheetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DeleteProjectRadioGroupItemViewHolder(binding, viewModel) as ListBottomSheetViewHolder<ListBottomSheetItem>
    }
}
