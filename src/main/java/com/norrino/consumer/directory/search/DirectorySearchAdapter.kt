/*
 * Shows category search results as single text rows and passes the tapped row's name, not the
 * result object, to the callback. An adapter's items never change, so new results need a new
 * adapter.
 */
package com.norrino.consumer.directory.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.entity.CategorySearchResult

class DirectorySearchAdapter(
    val items: List<CategorySearchResult>,
    private val onSearchedItemClicked: (String) -> Unit
) : RecyclerView.Adapter<DirectorySearchAdapter.SearchResultViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.directory_search_list_item, parent, false)

        return SearchResultViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        holder.categorySearchResult = items[position]
        holder.textView.text = items[position].name
        // The click handler reads items at the position captured when the row was bound. The list
        // is fixed, so that index stays within items.
        holder.itemView.setOnClickListener { onSearchedItemClicked(items[position].name) }
    }

    inner class SearchResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView
        lateinit var categorySearchResult: CategorySearchResult

        init {
            // The text view is looked up once per holder and reused on every bind.
            textView = itemView.findViewById(R.id.list_item_text)
        }
    }

}
