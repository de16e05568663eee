/*
 * Shows a list of ManageBookingButton items in a RecyclerView. ListAdapter diffs each submitted
 * list through the nested DiffUtil callback, each new row inflates its own item binding, and
 * binding a row passes the item at that position to the view holder.
 */
package com.norrino.consumer.handy.v2.manageBooking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.norrino.consumer.databinding.ItemHandyManageBookingButtonBinding

class HandyManageBookingButtonsAdapter :
    ListAdapter<ManageBookingButton, HandyManageBookingButtonsViewHolder>(DiffUtil) {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HandyManageBookingButtonsViewHolder {

        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the row
        // still gets the parent's layout params.
        val binding = ItemHandyManageBookingButtonBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HandyManageBookingButtonsViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: HandyManageBookingButtonsViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Two items are treated as the same row only when they are equal as whole objects, and a
     * matched pair then counts as unchanged when their labels agree.
     */
    object DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<ManageBookingButton>() {
        override fun areItemsTheSame(
            oldItem: ManageBookingButton,
            newItem: ManageBookingButton
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ManageBookingButton,
            newItem: ManageBookingButton
        ): Boolean {
            return oldItem.label == newItem.label
        }

    }
}
