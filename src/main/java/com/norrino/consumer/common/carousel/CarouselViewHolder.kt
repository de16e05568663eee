/*
 * Holds one carousel row and passes its item list to the inflated carousel.
 */
package com.norrino.consumer.common.carousel

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.R
import com.norrino.consumer.common.carousel.model.CarouselItem
import com.norrino.consumer.extensions.inflateIntoSelf

class CarouselViewHolder(parent: ViewGroup, private val listener: CarouselListener) : RecyclerView.ViewHolder(parent.inflateIntoSelf(R.layout.carousel_view_holder, false)) {
  fun bindTo(items: List<CarouselItem>) {
    (itemView as CarouselView).run {
      // The listener is set before setItems, because setItems reads it when building the adapter.
      listener = this@CarouselViewHolder.listener
      setItems(items)
    }
  }
}
