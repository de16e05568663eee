/*
 * Wraps a single item view of type T.
 */
package com.norrino.consumer.abtesting.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder<T : View>(val view: T) : RecyclerView.ViewHolder(view)
