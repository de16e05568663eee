/*
 * Base RecyclerView holder; subclasses bind one item of type T.
 */
package com.norrino.consumer.submitpath.startpage

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class StartViewHolder<in T>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: T)
}
