/*
 * Holds a carousel row whose layout root is cast to CarouselView, and passes each bound list to
 * it.
 */
package com.norrino.consumer.home.carousel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.extensions.inflateIntoSelf
import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.home.HomeViewModelInterface

class CarouselViewHolder(
    parent: ViewGroup,
    val viewModelDelegate: CarouselModelDelegateInterface
) : RecyclerView.ViewHolder(
    parent.inflateIntoSelf(
        R.layout.carousel_view_holder_new,
        false
    )
) {
    fun bindTo(items: List<AdapterItem.CarouselItem>) {
        (itemView as CarouselView).apply {
            // Assigned before setItems, which builds its adapter from this listener.
            listener = viewModelDelegate as HomeViewModelInterface
            setItems(items)
        }
    }
}
