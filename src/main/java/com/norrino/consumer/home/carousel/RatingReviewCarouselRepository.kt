/*
 * Supplies the rating-and-review carousel card and the index where it is inserted.
 */
package com.norrino.consumer.home.carousel

import com.norrino.consumer.home.AdapterItem

interface RatingReviewCarouselRepository {

    fun getRatingAndReviewCarouselItem(spId: Long?): AdapterItem.CarouselItem?

    fun getRatingReviewIndexInCarousel(carouselItems: AdapterItem.Carousel): Int
}
