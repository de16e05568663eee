/*
 * Shows the delete-project sheet by putting the item's radio buttons into the group. When delete
 * is tapped, it stores the chosen button's text in the view model and then runs the item's
 * callback.
 */
package com.norrino.consumer.projectdetails.ui.components.proslist.deleteproject

import android.view.ViewGroup
import com.belnomex.ui.components.bottomsheet.ListBottomSheetItem
import com.belnomex.ui.components.bottomsheet.ListBottomSheetViewHolder
import com.norrino.consumer.R
import com.norrino.consumer.databinding.DeleteProjectBottomSheetBinding
import com.norrino.consumer.projectdetails.ui.marketplace.MarketplaceProjectDetailsViewModelInterface

class DeleteProjectRadioGroupItemViewHolder(
    private val binding: DeleteProjectBottomSheetBinding, 
    val viewModel: MarketplaceProjectDetailsViewModelInterface
) :
    ListBottomSheetViewHolder<ListBottomSheetItem.SimpleRadioButton>(binding.root) {

    override fun bind(item: ListBottomSheetItem.SimpleRadioButton) {
        binding.deleteProjectBottomSheetButton.text =
            binding.root.resources.getString(R.string.project_details_delete_project)
        //display radio options
        binding.deleteProjectBottomSheetRadioGroup.removeAllViews()
        // A view may have only one parent, so each button is detached from any earlier group
        // before it is added.
        item.radioButtons.forEach {
            (it.parent as? ViewGroup)?.removeView(it)
            binding.deleteProjectBottomSheetRadioGroup.addView(it)
        }

        //on delete button click
        binding.deleteProjectBottomSheetButton.setOnClickListener {
            // This is -1 when no button is checked, and -1 matches none of the added buttons.
            val selectedId = binding.deleteProjectBottomSheetRadioGroup.checkedRadioButtonId
            item.radioButtons.forEach {
                if (it.id == selectedId) {
                    viewModel.deleteProjectBottomSheetUserSelection.value = it.text.toString()
                }
            }

            // Without a selection the tap does nothing: no reason is stored and onButtonClick is
            // skipped.
            if (binding.deleteProjectBottomSheetRadioGroup.checkedRadioButtonId != -1)
                item.onButtonClick()
        }
    }
}
