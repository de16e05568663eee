/*
 * Callback for taps on a carousel card, given the tapped item.
 */
package com.norrino.consumer.common.carousel

import com.norrino.consumer.common.carousel.model.CarouselItem

interface CarouselListener {
    fun onCarouselItemClicked(item: CarouselItem)
}
