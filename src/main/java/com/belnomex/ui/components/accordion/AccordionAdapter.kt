package com.belnomex.ui.components.accordion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belnomex.ui.databinding.AccordionSingleLineLayoutBinding

class AccordionAdapter : ListAdapter<AccordionContentViewObject, AccordionContentViewHolder>(DIFFER) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccordionContentViewHolder {
        // Not attached here; RecyclerView adds the row to the parent itself.
        val binding = AccordionSingleLineLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AccordionContentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AccordionContentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        /**
         * Every pair of items counts as the same entry, so rows are matched by position; any
         * change in an item (including isVisible) marks a row as changed and rebinds it.
         */
        private val DIFFER = object : DiffUtil.ItemCallback<AccordionContentViewObject>() {
            override fun areItemsTheSame(oldItem: AccordionContentViewObject, newItem: AccordionContentViewObject): Boolean {
                return true
            }

            override fun areContentsTheSame(oldItem: AccordionContentViewObject, newItem: AccordionContentViewObject): Boolean {
                return oldItem == newItem
            }
        }
    }
}
