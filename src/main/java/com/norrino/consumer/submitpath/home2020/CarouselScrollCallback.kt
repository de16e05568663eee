/*
 * Hands a carousel scroll position to its holder's onCarouselScrolled.
 */
package com.norrino.consumer.submitpath.home2020

import androidx.recyclerview.widget.RecyclerView

private class CarouselScrollCallback(
    private val view: RecyclerView,
    private val holder: HomeAdapter2020.Companion.CarouselViewHolder,
    private val carousel: HomePresenter2020.AdapterItem.Carousel
) : (Int) -> Unit {
    override fun invoke(pos: Int) {
        // post defers the holder update until the current callback has returned.
        view.post {
            holder.onCarouselScrolled(pos)
        }
    }
}
