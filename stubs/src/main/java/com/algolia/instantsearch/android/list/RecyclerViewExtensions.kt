// Stands in for Algolia InstantSearch Android 3.x (not served by the registry): the list helper that keeps new results in view.
package com.algolia.instantsearch.android.list

import androidx.recyclerview.widget.RecyclerView

/** Scrolls back to the first item whenever [adapter] inserts items at the start. */
public fun RecyclerView.autoScrollToStart(adapter: RecyclerView.Adapter<*>) {
    adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (positionStart == 0) scrollToPosition(0)
        }
    })
}
