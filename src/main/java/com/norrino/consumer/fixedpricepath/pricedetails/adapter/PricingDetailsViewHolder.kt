/*
 * Fills one recycled pricing row from a PricingDetailsLineAdapterItem. bind picks member styling
 * or plain styling. Each branch resets the title colour, strike-through and visibility that the
 * other branch changes, so a reused view keeps nothing from its previous row. Both paths then
 * write a duration line, with a repeat note added for recurring items.
 */
package com.norrino.consumer.fixedpricepath.pricedetails.adapter

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.ItemPricingDetailLineBinding
import com.norrino.consumer.fixedpricepath.pricedetails.model.PricingDetailsLineAdapterItem
import java.text.DecimalFormat
import java.util.Locale

class PricingDetailsViewHolder(
    private val binding: ItemPricingDetailLineBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The original colour list is captured at construction so plain rows can undo the purple
     * member title.
     */
    private val defaultTitleColors = binding.itemPricingDetailTitle.textColors

    fun bind(item: PricingDetailsLineAdapterItem) {
        val lineItem = item.lineItem
        // Member styling applies only when the item reports a size of exactly 1 and is a member;
        // any other size uses the plain title.
        if (item.size == 1 && item.isMember) {
            binding.itemPricingDetailTitle.text =
                binding.root.context.getString(R.string.bundles_pricing_details_member_discount)
            binding.itemPricingDetailTitle.setTextColor(
                binding.root.context.getColor(R.color.purple_500)
            )
            binding.itemPricingDetailAmount.text =
                String.format(binding.root.context.getString(R.string.bundles_price_only_with_cents_template), lineItem.amount)
            // Setting the flag with or, and clearing it below with the inverse and, leaves the
            // other paint flags unchanged.
            binding.itemPricingDetailAmount.paintFlags =
                binding.itemPricingDetailAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            binding.itemPricingDetailMemberAmount.text =
                String.format(binding.root.context.getString(R.string.bundles_price_only_with_cents_template), lineItem.memberAmount)

            binding.itemPricingDetailKeyIcon.visibility = View.VISIBLE
            binding.itemPricingDetailMemberAmount.visibility = View.VISIBLE
        } else {
            binding.itemPricingDetailTitle.text = lineItem.title
            binding.itemPricingDetailTitle.setTextColor(defaultTitleColors)
            binding.itemPricingDetailAmount.paintFlags =
                binding.itemPricingDetailAmount.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            binding.itemPricingDetailKeyIcon.visibility = View.GONE
            binding.itemPricingDetailMemberAmount.visibility = View.GONE
            binding.itemPricingDetailAmount.text =
                String.format(binding.root.context.getString(R.string.bundles_price_only_with_cents_template), lineItem.amount)
        }
        // The duration is divided by 60 and shown with at most one decimal, so 90 gives "1.5" and
        // 120 gives "2".
        val hours = DecimalFormat("##0.#").format(lineItem.duration.toDouble() / 60)
        var message = binding.root.context.getString(R.string.sp_order_summary_time_limit, hours)
        // The repeat note is added only for a non-empty recurring value that differs from ONCE,
        // and it is lowercased in the device locale.
        if (lineItem.recurring.isNullOrEmpty().not() && lineItem.recurring != ONCE) {
            message += " - " + binding.root.context.getString(
                R.string.sp_order_summary_repeat_time,
                lineItem.recurring?.lowercase(Locale.getDefault())
            )
        }
        binding.itemPricingDetailRecurringTv.text = message

    }

    companion object {
        /**
         * The comparison is exact and case-sensitive, so a value such as "one time" still gets a
         * repeat note.
         */
        const val ONCE = "One time"
    }
}
