/*
 * Holds the trending section of the home list: a zip code header above a horizontal carousel of
 * task cards. The init block configures the inner RecyclerView once per holder. After that, bindTo
 * is called for each bind to show or hide the zip prompt and to submit the tasks to the inner
 * adapter. Taps on the zip text and on the enter-zip button both go to the delegate, with
 * different flags.
 */
package com.norrino.consumer.home.trendingprojects

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.HomeSectionTrendingBinding
import com.belnomex.ui.components.getDp
import com.norrino.consumer.extensions.inflateIntoSelf
import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.utility.SpaceDividerItemDecoration
import com.norrino.consumer.utility.view.StartSnapHelper
import android.view.View

internal class TrendingProjectsViewHolder(
    parent: ViewGroup,
    val viewModelDelegate: TrendingProjectsViewModelDelegateInterface
) : RecyclerView.ViewHolder(parent.inflateIntoSelf(R.layout.home_section_trending, false)) {
    val binding = HomeSectionTrendingBinding.bind(itemView)
    private lateinit var boundItem: AdapterItem.Trending
    /**
     * One inner adapter lives for the whole life of the holder and receives a new list on each
     * bind.
     */
    private val taskAdapter = HomeSectionTrendingTaskAdapter(viewModelDelegate)
    private val snapHelper = StartSnapHelper()

    init {
        with(binding.trendingList) {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
            adapter = taskAdapter
            addItemDecoration(SpaceDividerItemDecoration(16.getDp(), 0))
            snapHelper.attachToRecyclerView(this)
        }
    }

    fun bindTo(item: AdapterItem.Trending) {
        boundItem = item
        // With no zip the blur and prompt cover the carousel, the zip text is left as it was, and
        // no zip-text listener is added.
        if (item.zip.isNullOrEmpty()) {
            binding.blurView.visibility = View.VISIBLE
            binding.preZipContainer.visibility = View.VISIBLE
        } else {
            binding.trendingZip.text = boundItem.zip
            binding.blurView.visibility = View.GONE
            binding.preZipContainer.visibility = View.GONE
            // Tapping the current zip passes true, while the enter-zip button below passes false.
            binding.trendingZip.setOnClickListener {
                viewModelDelegate.onEnterZipClicked(true)
            }
        }
        // The tasks are submitted in both branches, so the carousel fills even while it sits
        // behind the blur.
        taskAdapter.submitList(item.tasks)
        binding.enterZipButton.setOnClickListener {
            viewModelDelegate.onEnterZipClicked(false)
        }
    }
}
