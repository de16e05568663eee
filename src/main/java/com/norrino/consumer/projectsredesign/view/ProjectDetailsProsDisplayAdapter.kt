/*
 * Shows pros in a RecyclerView with two row layouts, chosen per item by its hollowCta1 value.
 * COMBINE_RESULTS gets a book-now row, and every other value, including null, gets a standard pro
 * row. getItemViewType picks the type, and onCreateViewHolder inflates the matching binding and
 * passes the matching callback to the holder. onBindViewHolder binds the item by checking the
 * holder's class. List updates are diffed by proId for identity and by equality for content.
 */
package com.norrino.consumer.projectsredesign.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.databinding.ItemCombineResultsProsDisplayBinding
import com.norrino.consumer.databinding.ItemProjectDetailsProsDisplayBinding
import com.norrino.consumer.projectsredesign.view.viewholder.BookNowViewHolder
import com.norrino.consumer.projectsredesign.view.viewholder.StandardProViewHolder

class ProjectDetailsProsDisplayAdapter(
    private val onProCtaTapped: (proId: Long, cta: ProItemUIState.ProCTA) -> Unit,
    private val bookNowTapped: (ProjectDetailsUiState.CTA) -> Unit,
) : ListAdapter<ProItemUIState, RecyclerView.ViewHolder>(ProjectDiffUtil) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            BOOK_NOW_SUBTYPE -> {
                val binding = ItemCombineResultsProsDisplayBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return BookNowViewHolder(binding,bookNowTapped)
            }

            else -> {
                val binding = ItemProjectDetailsProsDisplayBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return StandardProViewHolder(binding,onProCtaTapped = onProCtaTapped)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holder classes follow the view type from getItemViewType, so each branch receives the
        // kind of item it was built for.
        when (holder) {
            is BookNowViewHolder -> {
                holder.bind(getItem(position))
            }
            is StandardProViewHolder -> {
                holder.bind(getItem(position))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, an item whose hollowCta1 is COMBINE_RESULTS maps to 2 and gets a
        // BookNowViewHolder. Any other CTA maps to 1.
        return when (getItem(position)?.hollowCta1) {
            ProItemUIState.ProCTA.COMBINE_RESULTS -> BOOK_NOW_SUBTYPE
            else -> STANDARD_PRO_SUBTYPE
        }
    }

    object ProjectDiffUtil : DiffUtil.ItemCallback<ProItemUIState>() {
        override fun areItemsTheSame(oldItem: ProItemUIState, newItem: ProItemUIState): Boolean {
            // Items with equal proId are treated as the same row, so the change is animated as an
            // update rather than a remove and insert.
            return oldItem.proId == newItem.proId
        }

        override fun areContentsTheSame(
            oldItem: ProItemUIState,
            newItem: ProItemUIState
        ): Boolean {
            // This relies on ProItemUIState's equals, and any difference in it rebinds the row.
            return oldItem == newItem
        }
    }

    companion object {
        /**
         * These values only need to differ from each other, since both methods here use them only
         * to pick a layout.
         */
        private const val STANDARD_PRO_SUBTYPE = 1
        private const val BOOK_NOW_SUBTYPE = 2
    }
}
