/*
 * Hosts the popular-projects section as a horizontal RecyclerView. Its single adapter is made once
 * per holder and receives each bound item through submitList.
 */
package com.norrino.consumer.home.popularprojects

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.HomeSectionPopularProjectsBinding
import com.norrino.consumer.extensions.inflateIntoSelf
import com.norrino.consumer.home.AdapterItem

/**
 * The popular-projects home section: a horizontal list of task cards.
 */
class PopularProjectsViewHolder(
    parent: ViewGroup,
    viewModelDelegate: PopularProjectsViewModelDelegateInterface
) : RecyclerView.ViewHolder(parent.inflateIntoSelf(R.layout.home_section_popular_projects, false)) {

    private val adapter = PopularProjectsTaskAdapter(viewModelDelegate)

    init {
        HomeSectionPopularProjectsBinding.bind(itemView).popularProjectsList.apply {
            // With nested scrolling off, the horizontal list does not pass its scrolls on to the
            // enclosing list.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
            // The qualified this picks the holder's adapter field, not the RecyclerView's own
            // adapter property that apply puts in scope.
            adapter = this@PopularProjectsViewHolder.adapter
        }
    }

    fun bindTo(item: AdapterItem.PopularProjects) {
        adapter.submitList(item)
    }
}
