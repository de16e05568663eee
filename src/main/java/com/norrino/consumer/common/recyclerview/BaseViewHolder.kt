/*
 * View holder that keeps its item view typed as T for binding.
 */
package com.norrino.consumer.common.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder<T : View>(val view: T) : RecyclerView.ViewHolder(view)
