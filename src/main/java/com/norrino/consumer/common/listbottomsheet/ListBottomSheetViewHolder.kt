/*
 * Shared base for the bottom sheet row holders, adding nothing to RecyclerView.ViewHolder.
 */
package com.norrino.consumer.common.listbottomsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ListBottomSheetViewHolder(view: View) : RecyclerView.ViewHolder(view)
