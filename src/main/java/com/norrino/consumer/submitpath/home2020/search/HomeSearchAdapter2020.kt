/*
 * Renders category search matches as text rows, and while collapsed it caps them at MAX_RESULTS
 * and adds one "view all" row. getItemCount and getItemViewType share the same collapse rule, so
 * index MAX_RESULTS is the only position bound as "view all". Tapping a result passes its
 * description to the click callback. Tapping "view all" runs its callback and expands the list in
 * place by setting showAll.
 */
package com.norrino.consumer.submitpath.home2020.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.entity.CategoryChild

class HomeSearchAdapter2020(
    private val items: List<CategoryChild>,
    private var showAll: Boolean,
    private val onSearchedItemClicked: (String) -> Unit,
    private val onViewAllClicked: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The ordinals serve as the integer view types that getItemViewType returns and
     * onCreateViewHolder checks.
     */
    private enum class ViewType { SearchResult, ViewAll }

    private companion object {
        private const val MAX_RESULTS = 6
    }

    fun getItems() = items

    inner class SearchResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView = itemView.findViewById(R.id.list_item_text)
        lateinit var categoryChild: CategoryChild
    }

    inner class ViewAllViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ViewType.SearchResult.ordinal) {
            SearchResultViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.search_list_item_2020, parent, false)
            )
        } else {
            ViewAllViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_all_results_2020, parent, false)
            )
        }
    }

    // While collapsed, only the first MAX_RESULTS items are shown, followed by a "view all" row.
    override fun getItemCount(): Int {
        return if (!showAll && items.size > MAX_RESULTS) {
            MAX_RESULTS + 1
        } else {
            items.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With 10 items collapsed, positions 0–5 are results and position 6 is "view all"; with 6
        // or fewer items, every row is a result.
        return if (!showAll && (items.size > MAX_RESULTS && position >= MAX_RESULTS)) {
            ViewType.ViewAll.ordinal
        } else {
            ViewType.SearchResult.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SearchResultViewHolder) {
            holder.categoryChild = items[position]
            holder.textView.text = items[position].description
            holder.itemView.setOnClickListener {
                // Reads the item at the bound position when clicked and sends only its description
                // string, not the CategoryChild.
                onSearchedItemClicked(items[position].description)
            }
        } else if (holder is ViewAllViewHolder) {
            holder.itemView.setOnClickListener {
                onViewAllClicked()
                // Expansion is one-way here: nothing sets showAll back, and after
                // notifyDataSetChanged getItemCount returns items.size.
                showAll = true
                notifyDataSetChanged()
            }
        }
    }
}
