/*
 * Shows a grid of selectable times and an empty-state message in its place when nothing is
 * available. The grid is built once at construction with a three-column layout and a shared
 * TimeSelectionAdapter, and submitList feeds that adapter. Callers toggle the empty state through
 * updateEmptyState, but the views only react after observeEmptyState has been started in a
 * CoroutineScope.
 */
package com.norrino.consumer.common.timeselection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.norrino.consumer.databinding.TimeSelectionViewBinding
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.fixedpricepath.flexscheduling.FlexSchedulingItemDecoration
import com.norrino.consumer.fixedpricepath.flexscheduling.TimeSelectionAdapter
import com.norrino.consumer.fixedpricepath.flexscheduling.TimeSelectionViewObject
import com.norrino.consumer.fixedpricepath.flexscheduling.ViewType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TimeSelection(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private val binding = TimeSelectionViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val emptyState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        generateAdapter()
    }

    /**
     * Does nothing if the adapter has been replaced by something other than a
     * TimeSelectionAdapter.
     */
    fun submitList(source: List<TimeSelectionViewObject>) {
        (binding.timeRv.adapter as? TimeSelectionAdapter)?.submitList(source)
    }

    fun onActionClick() {
        // Swaps in a new adapter with no items, so the previously submitted list is no longer
        // shown until submitList is called again.
        binding.timeRv.adapter = TimeSelectionAdapter()
    }

    fun updateEmptyState(value: Boolean) {
        emptyState.value = value
    }

    /**
     * Must be launched from a scope the caller owns. The StateFlow emits its current value at
     * once, so with the initial false the list is shown and the message hidden as soon as
     * collection starts.
     */
    fun CoroutineScope.observeEmptyState() {
        emptyState.onEach { value ->
            binding.emptyTv.visibleIf(value)
            binding.timeRv.visibleIf(!value)
        }.launchIn(this)
    }

    private fun generateAdapter() {
        val recyclerView = binding.timeRv
        val layoutManager = GridLayoutManager(recyclerView.context, 3).apply {
            // Time window rows take the full width of the grid
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The cast assumes the adapter is always a TimeSelectionAdapter when a layout
                    // pass asks for span sizes.
                    val adapter = recyclerView.adapter as TimeSelectionAdapter
                    return when (adapter.getItemViewType(position)) {
                        // In the three-column grid, a full row is 3 spans, while any other item
                        // takes 1, so three of them fit per row.
                        ViewType.TIME_WINDOW_VIEW_TYPE.ordinal -> 3
                        else -> 1
                    }
                }
            }
        }

        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(FlexSchedulingItemDecoration(12))
        recyclerView.adapter = TimeSelectionAdapter()
        // With no item animator, list updates redraw in place without change animations.
        recyclerView.itemAnimator = null
    }
}
