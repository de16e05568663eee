/*
 * Hosts a home section with a horizontal, snapping list of inspirations. The list, its layout
 * manager, spacing and LinearSnapHelper are set up once when the holder is built. bindTo submits
 * the items to the inner adapter, jumps to the middle item and, after the next layout pass,
 * scrolls by whatever offset the snap helper needs to center that item.
 */
package com.norrino.consumer.home.getinspired

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.HomeSectionGetInspiredBinding
import com.belnomex.ui.components.getDp
import com.norrino.consumer.extensions.inflateIntoSelf
import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.utility.SpaceDividerItemDecoration

class GetInspiredViewHolder(parent: ViewGroup, viewModelDelegate: GetInspiredViewModelDelegateInterface) : RecyclerView.ViewHolder(
    parent.inflateIntoSelf(R.layout.home_section_get_inspired, false)
) {
    private val adapter = GetInspiredInspirationAdapter(viewModelDelegate, parent.context)
    private val snapHelper = LinearSnapHelper()

    private val binding = HomeSectionGetInspiredBinding.bind(itemView).apply {
        getInspiredList.run {
            // Nested scrolling is turned off so the inner horizontal list does not take part in
            // the outer list's nested scroll handling.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@GetInspiredViewHolder.adapter
            addItemDecoration(SpaceDividerItemDecoration(16.getDp(), 0))
            snapHelper.attachToRecyclerView(this)
        }
    }

    fun bindTo(item: AdapterItem.GetInspired) {
        with(binding) {
            adapter.submitList(item.inspirations)
            // Start at the middle item and snap it to the center of the list.
            val middlePosition = item.inspirations.size / 2
            getInspiredList.scrollToPosition(middlePosition)
            // Deferred until after layout because findViewByPosition returns null for a view that
            // has not been laid out yet; if it is still missing, no snap happens.
            getInspiredList.post {
                val layoutManager = getInspiredList.layoutManager ?: return@post
                layoutManager.findViewByPosition(middlePosition)?.let { targetView ->
                    val snapDistance = snapHelper.calculateDistanceToFinalSnap(layoutManager, targetView) ?: return@let
                    // Scrolls only when the snap helper reports a nonzero offset on either axis.
                    if (snapDistance[0] != 0 || snapDistance[1] != 0)
                        getInspiredList.scrollBy(snapDistance[0], snapDistance[1])
                }
            }
        }
    }
}
