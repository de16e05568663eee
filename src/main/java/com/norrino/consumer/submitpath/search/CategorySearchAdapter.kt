/*
 * Shows category search results in a RecyclerView, capped at six result rows plus one trailing row
 * that expands the list when there are more. getItemCount and getItemViewType both read the
 * showAll flag and MAX_RESULTS. onCreateViewHolder turns the returned ordinal into a holder type.
 * onBindViewHolder makes result rows report the tapped item's name, and makes the extra row report
 * the expansion, set showAll and redraw.
 */
package com.norrino.consumer.submitpath.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.R
import com.norrino.consumer.entity.CategoryChild

class CategorySearchAdapter(
    val items: List<CategoryChild>,
    private var showAll: Boolean,
    private val onSearchedItemClicked: (String) -> Unit,
    private val onViewAllClicked: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private enum class ViewType {
        SearchResult,
        ViewAll
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == ViewType.SearchResult.ordinal) {
            SearchResultViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.search_list_item_2020, parent, false)
            )
        } else {
            ViewAllViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_all_results_2020, parent, false)
            )
        }

    // When collapsed, one extra row holds the "view all" entry
    override fun getItemCount(): Int = if (!showAll && items.size > MAX_RESULTS) {
        MAX_RESULTS + 1
    } else {
        items.size
    }

    /**
     * Only the row after the first six can have position >= MAX_RESULTS while collapsed. With 10
     * items and showAll false the count is 7, so positions 0 to 5 are results and 6 is the
     * view-all row. With exactly 6 items no view-all row appears.
     */
    override fun getItemViewType(position: Int) =
        if (!showAll && items.size > MAX_RESULTS && position >= MAX_RESULTS) {
            ViewType.ViewAll.ordinal
        } else {
            ViewType.SearchResult.ordinal
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SearchResultViewHolder -> {
                holder.categoryChild = items[position]
                holder.textView.text = items[position].description
                holder.itemView.setOnClickListener {
                    onSearchedItemClicked(items[position].name)
                }
            }
            is ViewAllViewHolder -> {
                holder.itemView.setOnClickListener {
                    onViewAllClicked()
                    // Setting showAll before notifyDataSetChanged makes the recount return
                    // items.size, so the view-all row gives way to all remaining results; nothing
                    // in the adapter sets it back to false.
                    showAll = true
                    notifyDataSetChanged()
                }
            }
        }
    }

    inner class SearchResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var categoryChild: CategoryChild
        var textView: TextView = itemView.findViewById(R.id.list_item_text)
    }

    inner class ViewAllViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        private const val MAX_RESULTS = 6
    }
}
