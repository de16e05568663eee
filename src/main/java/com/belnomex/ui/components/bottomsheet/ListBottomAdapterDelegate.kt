package com.belnomex.ui.components.bottomsheet

import android.view.ViewGroup

/**
 * Supplies rows for item types the sheet's adapter does not know. View types are the delegate's
 * own numbers; the adapter shifts them past its built-in ones.
 */
interface ListBottomAdapterDelegate {
    fun getItemViewType(item: ListBottomSheetItem): Int

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListBottomSheetViewHolder<ListBottomSheetItem>
}
