/*
 * Reads the rating-and-review cards from a bundled JSON resource with Gson and picks one,
 * depending on whether a pro id is given. It also works out where that card goes: right after the
 * promo-code card.
 */
package com.norrino.consumer.home.carousel

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.norrino.consumer.R
import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.home.CarouselTypes
import com.norrino.consumer.utility.ResourceProvider
import javax.inject.Inject

class RatingReviewCarouselRepositoryImpl @Inject constructor(
    private val resourceProvider: ResourceProvider
) : RatingReviewCarouselRepository {
    override fun getRatingAndReviewCarouselItem(spId: Long?): AdapterItem.CarouselItem? {
        val gson = GsonBuilder().create()
        val listTypeCarousel = object : TypeToken<List<AdapterItem.CarouselItem>>() {}.type
        val carouselItems = mutableMapOf<Any?, AdapterItem.CarouselItem>()
        var ratingReviewItem: AdapterItem.CarouselItem? = null

        // The resource is parsed again on every call, and use closes the reader.
        val ratingItems = resourceProvider
            .getRawResourceInputStream(R.raw.home_rating_and_review_carousel)
            .bufferedReader().use {
                gson.fromJson<MutableList<AdapterItem.CarouselItem>>(it, listTypeCarousel)
                    .also { items -> items.associateByTo(carouselItems) { item -> item.type } }
            }

        // A non-null spId drops the "don't know pro" cards and a null one drops the "know pro"
        // cards. For example, spId 42 leaves the know-pro card first. If nothing is left, null is
        // returned.
        ratingItems.removeIf {
            (it.type == CarouselTypes.CAROUSEL_DONT_KNOW_PRO_TYPE.value
                && spId != null) || (it.type == CarouselTypes.CAROUSEL_KNOW_PRO_TYPE.value && spId == null)
        }
        ratingReviewItem = ratingItems.firstOrNull()
        return ratingReviewItem
    }

    override fun getRatingReviewIndexInCarousel(
        carouselItems: AdapterItem.Carousel
    ): Int {
        val index = carouselItems.items.indexOfFirst {
            it.type == CarouselTypes.PROMO_CODE.value
        }
        // indexOfFirst gives -1 when no promo card exists, so the result is 0. A promo card at 2
        // in five items gives 3.
        return if (index + 1 <= carouselItems.items.size) index + 1 else 0
    }
}
