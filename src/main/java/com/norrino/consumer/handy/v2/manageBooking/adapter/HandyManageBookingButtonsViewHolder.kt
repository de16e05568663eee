package com.norrino.consumer.handy.v2.manageBooking.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.databinding.ItemHandyManageBookingButtonBinding

/**
 * Shows a button's icon and label; a disabled row is dimmed. The spoof view over the row takes
 * the taps, enabled or not.
 */
class HandyManageBookingButtonsViewHolder(
    private val binding: ItemHandyManageBookingButtonBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ManageBookingButton) {
        binding.manageBookingItemTv.text = item.label
        binding.manageBookingItemIv.setImageResource(item.icon)
        binding.manageBookingItemContainer.isEnabled = item.enabled
        binding.manageBookingItemContainer.alpha = if (item.enabled) 1f else DISABLED_ALPHA
        binding.manageBookingItemContainerSpoof.setOnClickListener { _: View -> item.onClick(item.enabled) }
    }

    private companion object {
        const val DISABLED_ALPHA = 0.4f
    }
}
