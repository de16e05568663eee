package com.belnomex.ui.components.bottomsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 *  Can Extend this viewholder to bind different type of viewholders all in one based on [ListBottomSheetItem].
 */
abstract class ListBottomSheetViewHolder<T : ListBottomSheetItem>
    (view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: T)

    /**
     * The cast is unchecked. Each view type must be paired with the holder for its item class, or
     * binding fails.
     */
    @Suppress("UNCHECKED_CAST")
    fun bindItem(item: ListBottomSheetItem) {
        bind(item as T)
    }
}
