/*
 * Renders one recurring option row: its label, a selected highlight and a discount tag whose look
 * follows item.discountLoadingState. While INITIAL the row shimmers over blank text and never
 * shows as selected. On SUCCESS or ERROR the shimmer stops and selection follows item.isSelected.
 * Both the click guard and the bold or regular typeface read the button's own selected state, not
 * the item's.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.view.adapter

import android.graphics.Typeface
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.R
import com.norrino.consumer.databinding.RecurringSingleLineBinding
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DiscountTagLoadingState
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.RecurringViewObject

import java.text.DecimalFormat

class RecurringViewHolder(
    val binding: RecurringSingleLineBinding,

) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: RecurringViewObject,
    ) {
        // Checks the button's selected state, not item.isSelected. That state is cleared during
        // INITIAL and set from item.isSelected in the SUCCESS and ERROR branches.
        binding.selectionButton.setOnClickListener {
            if (!it.isSelected) {
                // The callback receives item.choices, not the whole view object.
                item.onClick(item.choices)
            }
        }

        binding.buttonTextView.text = item.choices.text

        when (item.discountLoadingState) {
            DiscountTagLoadingState.INITIAL -> {
                binding.shimmerLayout.showShimmer(true)
                binding.selectionButton.isSelected = false
                binding.discountTextView.visibility = View.VISIBLE
                // Blank placeholder text so the shimmer has room to show
                binding.discountTextView.text = "".padEnd(16)
            }
            DiscountTagLoadingState.SUCCESS -> {
                binding.shimmerLayout.hideShimmer()
                binding.selectionButton.isSelected = item.isSelected
                // Only an exact 0f hides the tag, and any other value, negative included, is
                // shown.
                if (item.choices.discountValue == 0f) {
                    binding.discountTextView.visibility = View.GONE
                } else {
                    // The "##" pattern drops fraction digits and rounds half-even, so 12.5 formats
                    // as "12" and 13.5 as "14".
                    binding.discountTextView.text = binding.root.context.getString(
                        R.string.dynamic_interview_discount,
                        DecimalFormat("##").format(item.choices.discountValue)
                    )
                    binding.discountTextView.background =  AppCompatResources.getDrawable(
                        binding.root.context,
                        R.color.transparent,
                    )
                    binding.discountTextView.visibility = View.VISIBLE
                }
            }
            // An error hides the tag whatever the discount value is.
            DiscountTagLoadingState.ERROR -> {
                binding.discountTextView.background =  AppCompatResources.getDrawable(
                    binding.root.context,
                    R.color.transparent,
                )
                binding.shimmerLayout.hideShimmer()
                binding.selectionButton.isSelected = item.isSelected
                binding.discountTextView.visibility = View.GONE
            }
            else -> {
            }
        }

        // This runs after the state branch, so an INITIAL row is always regular weight and a
        // selected row is bold only once loading has finished.
        val typeface = if (binding.selectionButton.isSelected) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
        binding.buttonTextView.typeface = typeface
    }

}
