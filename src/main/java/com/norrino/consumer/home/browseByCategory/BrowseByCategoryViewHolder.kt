/*
 * Holds the home "browse by category" section, which is a horizontal list of category tiles plus a
 * "view all" button. The inner RecyclerView is set up once in init with its adapter, 16dp spacing
 * between tiles and start-edge snapping. Each bind passes the section's categories to that adapter
 * and links the button to the delegate.
 */
package com.norrino.consumer.home.browseByCategory

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.HomeSectionBrowseByCategoryBinding
import com.norrino.consumer.extensions.dp
import com.norrino.consumer.extensions.inflateIntoSelf
import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.utility.SpaceDividerItemDecoration
import com.norrino.consumer.utility.view.StartSnapHelper

class BrowseByCategoryViewHolder (
    parent: ViewGroup,
    val viewModelDelegate: BrowseByCategoryViewModelDelegateInterface
) : RecyclerView.ViewHolder(parent.inflateIntoSelf(R.layout.home_section_browse_by_category, false)) {

    private val adapter = BrowseByCategoryCategoryAdapter(viewModelDelegate)
    private val snapHelper = StartSnapHelper()
    private lateinit var itemViewBinding: HomeSectionBrowseByCategoryBinding

    init {
        itemViewBinding = HomeSectionBrowseByCategoryBinding.bind(itemView).apply {
            // Keeps the inner horizontal list out of nested scrolling with the enclosing scrolling
            // parent.
            categoryList.isNestedScrollingEnabled = false
            categoryList.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
            categoryList.adapter = adapter
            categoryList.addItemDecoration(SpaceDividerItemDecoration(16.dp, 0))
            snapHelper.attachToRecyclerView(categoryList)
        }
    }

    /**
     * submitList diffs against the current list, so binding the same categories again makes no
     * item changes.
     */
    fun bindTo(item: AdapterItem.BrowseByCategory) {
        adapter.submitList(item.categories)
        itemViewBinding.categoryViewAllButton.setOnClickListener {
            viewModelDelegate.viewAllCategoriesClicked()
        }
    }
}
