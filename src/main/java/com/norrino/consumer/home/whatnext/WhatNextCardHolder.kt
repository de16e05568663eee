/*
 * Wraps the what-next carousel as one row of an outer RecyclerView. The constructor inflates the
 * carousel layout, and init sets up a horizontal list with a nested WhatNextCardAdapter, 8 dp gaps
 * and snapping. bindTo submits the row's cards and shows or hides the whole row, while the
 * delegate is told about scrolls and displays.
 */
package com.norrino.consumer.home.whatnext

import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.R
import com.norrino.consumer.databinding.WhatNextCarouselBinding
import com.norrino.consumer.extensions.dp
import com.norrino.consumer.extensions.inflateIntoSelf
import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.utility.SpaceDividerItemDecoration

class WhatNextCardHolder(
    parent: ViewGroup,
    val viewModelDelegate: WhatNextCardViewModelDelegateInterface
) : RecyclerView.ViewHolder(
    parent.inflateIntoSelf(R.layout.what_next_carousel, false)
) {

    private val binding = WhatNextCarouselBinding.bind(itemView)
    private val adapter = WhatNextCardAdapter(viewModelDelegate)
    private val snapHelper = LinearSnapHelper()


    init {
        binding.carousel.apply {
            // Stops the inner list from dispatching its drags as nested scrolls to a scrolling
            // parent.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
            adapter = this@WhatNextCardHolder.adapter
            addItemDecoration(SpaceDividerItemDecoration(SERVICE_CARD_SPACE.dp, 0))
            // Settles each fling with the nearest card centered.
            snapHelper.attachToRecyclerView(this)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires only when the list comes to rest, so a drag followed by a snap gives
                    // one onScrolled call.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        viewModelDelegate.onScrolled()
                    }
                }
            })
        }
    }

    fun bindTo(item: AdapterItem.NextCardCarousel) {
        adapter.submitList(item.cards)
        binding.root.isVisible = item.shouldShow()
        // Runs on every bind where the row is shown, so rebinding the same row reports again.
        if (item.shouldShow()) {
            viewModelDelegate.onCardsDisplayed()
        }
    }

    companion object {
        private const val SERVICE_CARD_SPACE = 8
    }
}
