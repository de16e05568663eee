/*
 * Shows a list of strings as tappable rows and passes each tapped row's text to the
 * DropDownListener given at construction. ListAdapter diffs each submitted list with DIFFER. In
 * DIFFER a string's identity and its content are both its own value, so only added, removed or
 * moved strings change the rows.
 */
package com.norrino.consumer.common.review

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.databinding.ViewReviewDropdownListItemBinding

class ReviewDropdownAdapter(private val onClickListener: DropDownListener) :
    ListAdapter<String, ReviewDropdownAdapter.ViewHolder>(DIFFER) {

    companion object {
        object DIFFER : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewReviewDropdownListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ViewReviewDropdownListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            binding.itemLabel.text = item
            // The click listener is set again on every bind, so a recycled holder reports the item
            // it shows now and not one it showed before.
            binding.root.setOnClickListener {
                onClickListener.setClickListener(item)
            }
        }
    }
}
