/*
 * Shows CarouselItem cards through a ListAdapter. Each row gets a CarouselItemViewHolder built
 * with the shared listener and width flag, and is then bound to the item at its position.
 */
package com.norrino.consumer.common.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.common.carousel.model.CarouselItem
import com.norrino.consumer.databinding.CarouselItemViewHolderBinding

class CarouselAdapter(private val listener: CarouselListener, private val fullWidth: Boolean) :
    ListAdapter<CarouselItem, RecyclerView.ViewHolder>(
        DIFF_CALLBACK_CAROUSEL
    ) {

    companion object {
        // Items are always treated as the same slot; only their contents are compared
        val DIFF_CALLBACK_CAROUSEL = object :
            DiffUtil.ItemCallback<CarouselItem>() {

            // Returning true pairs old and new entries by position. A changed list therefore shows
            // as content changes in the same rows plus inserts or removals at the end, never as
            // moves.
            override fun areItemsTheSame(oldItem: CarouselItem, newItem: CarouselItem): Boolean {
                return true
            }

            // Equality comes from CarouselItem's equals; a row is rebound only when this returns
            // false.
            override fun areContentsTheSame(oldItem: CarouselItem, newItem: CarouselItem): Boolean {
                return (oldItem == newItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: CarouselItemViewHolderBinding =
            CarouselItemViewHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return CarouselItemViewHolder(binding, listener, fullWidth)
    }

    /**
     * The cast holds because onCreateViewHolder only returns CarouselItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as CarouselItemViewHolder).bindTo(item)
    }

}
