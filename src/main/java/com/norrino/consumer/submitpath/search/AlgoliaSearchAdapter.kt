/*
 * Shows paged CategoryChild search results as a list of single-text rows and reports a tapped item
 * through onSearchedItemClicked. PagingDataAdapter supplies the items, and the companion acts as
 * its DiffUtil callback. The callback treats two items with the same oid as the same row, and
 * redraws the row only when the items are not equal as a whole.
 */
package com.norrino.consumer.submitpath.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.entity.CategoryChild

class AlgoliaSearchAdapter(
    private var showAll: Boolean,
    private val onSearchedItemClicked: (CategoryChild) -> Unit
) : PagingDataAdapter<CategoryChild, AlgoliaSearchAdapter.AlgoliaViewHolder>(Companion) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlgoliaViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.search_list_item_2020, parent, false)
        return AlgoliaViewHolder(view)
    }

    override fun onBindViewHolder(holder: AlgoliaViewHolder, position: Int) {
        val categoryChild = getItem(position)
        // getItem returns null for a placeholder that has not loaded yet. Such a row is not bound
        // here; the adapter binds it once the item arrives.
        if (categoryChild != null) {
            holder.bind(categoryChild)
        }
    }

    inner class AlgoliaViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(categoryChild: CategoryChild) {
            view.findViewById<TextView>(R.id.list_item_text).text = categoryChild.name
            // The bound item is stored in the view's tag, and the click listener reads the tag at
            // click time. The callback therefore gets whichever item the recycled view holds at
            // that moment.
            view.tag = categoryChild
            view.setOnClickListener {
                onSearchedItemClicked(it.tag as CategoryChild)
            }
        }
    }

    companion object: DiffUtil.ItemCallback<CategoryChild>() {
        override fun areItemsTheSame(oldItem: CategoryChild, newItem: CategoryChild): Boolean =
                oldItem.oid == newItem.oid

        override fun areContentsTheSame(oldItem: CategoryChild, newItem: CategoryChild): Boolean =
                oldItem == newItem
    }
}
