/*
 * Shows inspiration items as rows with a title and an image loaded by Glide, and reports taps to a
 * delegate. ListAdapter compares each submitted list with the previous one through DIFF_CALLBACK.
 * onCreateViewHolder inflates one row binding per holder. onBindViewHolder passes the item at a
 * position to the holder, which fills the views and wires clicks to onInspirationItemClicked with
 * a 1-based order.
 */
package com.norrino.consumer.home.getinspired

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norrino.consumer.databinding.HomeSectionInspiredListItemBinding
import com.norrino.consumer.submitpath.home2020.inspiration.InspirationItem2020

class GetInspiredInspirationAdapter(
    private val viewModelDelegate: GetInspiredViewModelDelegateInterface,
    private val context: Context
) :
    ListAdapter<InspirationItem2020, GetInspiredInspirationAdapter.GetInspiredInspirationViewHolder>(
        DIFF_CALLBACK
    ) {

    class GetInspiredInspirationViewHolder(
        private val viewModelDelegate: GetInspiredViewModelDelegateInterface,
        private val binding: HomeSectionInspiredListItemBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindInspirationItem(item: InspirationItem2020) {
            binding.inspireTitle.text = item.title
            Glide
                .with(context)
                .load(item.topRightGraphicRes)
                .fitCenter()
                .into(binding.inspireImage)

            // bindingAdapterPosition is read when the click happens, not at bind time, so the
            // order follows later moves; the first row reports 1, and an unbound holder
            // (NO_POSITION, -1) reports 0.
            binding.readMoreButton.setOnClickListener {
                viewModelDelegate.onInspirationItemClicked(
                    item,
                    bindingAdapterPosition + 1
                )
            }
            // Tapping the whole row reports the same item and order as the button; both listeners
            // are replaced on every bind, so a recycled holder reports its newest item.
            binding.root.setOnClickListener {
                viewModelDelegate.onInspirationItemClicked(
                    item,
                    bindingAdapterPosition + 1
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GetInspiredInspirationViewHolder {
        return GetInspiredInspirationViewHolder(
            viewModelDelegate,
            HomeSectionInspiredListItemBinding.inflate(
                LayoutInflater.from(parent.context)
            ),
            context
        )
    }

    override fun onBindViewHolder(viewHolder: GetInspiredInspirationViewHolder, position: Int) {
        getItem(position).also {
            viewHolder.bindInspirationItem(it)
        }
    }

    companion object {
        /**
         * Both checks use equality, so areContentsTheSame only ever sees pairs that are already
         * equal, and a changed item is removed and reinserted rather than rebound in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<InspirationItem2020>() {
            override fun areItemsTheSame(oldItem: InspirationItem2020, newItem: InspirationItem2020): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: InspirationItem2020, newItem: InspirationItem2020): Boolean =
                oldItem == newItem
        }
    }
}
