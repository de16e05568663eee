/*
 * Models the rows of a home-screen list as one closed (sealed) set of item types, so code that
 * renders them can branch over every type with an exhaustive `when`. Each type is a
 * value-comparing data class that only holds display data. Visibility comes from shouldShow(): the
 * two carousel types hide when their lists are empty, the planner returns a flag fixed at
 * construction, and every other type inherits whatever Showable supplies.
 */
package com.norrino.consumer.home

import androidx.annotation.StringRes
import com.norrino.consumer.common.carousel.model.CarouselItemHeaderStyle
import com.norrino.consumer.common.carousel.model.CarouselItemImage
import com.norrino.consumer.common.carousel.model.CarouselItemImageAlignment
import com.norrino.consumer.common.carousel.model.CarouselItemOverlay
import com.norrino.consumer.membership.FppTask
import com.norrino.consumer.submitpath.home2020.inspiration.InspirationItem2020
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceCategory
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceTask

sealed class AdapterItem : Showable {

    /**
     * The default is an empty list, so a card carousel built with no arguments reports
     * shouldShow() false until cards are supplied.
     */
    data class NextCardCarousel(val cards : List<NextCard> = listOf()) : AdapterItem() {
        override fun shouldShow(): Boolean = cards.isNotEmpty()
    }

    data class Carousel(val items: List<CarouselItem>) : AdapterItem() {
        override fun shouldShow(): Boolean = items.isNotEmpty()
    }

    /**
     * CarouselItem is an item type in its own right and also the element type of Carousel.items.
     * Only header, headerStyle, backgroundColor, imageRightTint, imageVerticalAlignment and
     * tapEventName must be passed; backgroundColor and imageRightTint may be null but have no
     * default.
     */
    data class CarouselItem(
        val header: String,
        val headerStyle: CarouselItemHeaderStyle,
        val headerColor: String? = null,
        val backgroundColor: String?,
        val image : CarouselItemImage? = null,
        val imageRight : CarouselItemImage? = null,
        val imageRightTint: String?,
        val imageVerticalAlignment: CarouselItemImageAlignment,
        val tapEventName: String,
        val additionalAnalyticsEvent: Map<String, String>? = null,
        val link: String? = null,
        val share: String? = null,
        val additionalText: String? = null,
        val overlay: CarouselItemOverlay? = null,
        val type: String? = null,
        val fullWidth: Boolean? = null
    ) : AdapterItem()

    data class Welcome(
        val searchHint: String,
        val firstName: String? = "",
        val welcomeBackMessageVisible: Boolean,
        @StringRes val welcomeBackMessage: Int,
        @StringRes val welcomeBackHeader: Int
    ) : AdapterItem()

    data class GetInspired(
        val inspirations: List<InspirationItem2020>
    ): AdapterItem()

    data class Trending(
        val zip: String?,
        val tasks: List<FixedPriceTask>?
    ) : AdapterItem()

    data class PopularProjects(
        val zip: String?,
        val tasks: List<FixedPriceTask>,
        val isMembershipEnabled: Boolean
    ) : AdapterItem()

    data class BrowseByCategory(
        val categories: List<FixedPriceCategory>
    ): AdapterItem()

    data class CostGuide(
        val fixedPriceCategory: FixedPriceCategory,
        val zipCode: String?
    ): AdapterItem()

    data class MembersLike(
        val title: String,
        val savings: Int,
        val isFixedPrice: Boolean,
        val membersLikes: List<FppTask>
    ): AdapterItem()

    data class HomeMaintenancePlanner(
        val month: String,
        val shouldShow: Boolean
    ): AdapterItem() {
        // Kotlin lets the Boolean property and this function share a name. The override just
        // returns the property, so visibility is fixed when the item is built:
        // HomeMaintenancePlanner("May", false) stays hidden.
        override fun shouldShow(): Boolean = shouldShow
    }
}
