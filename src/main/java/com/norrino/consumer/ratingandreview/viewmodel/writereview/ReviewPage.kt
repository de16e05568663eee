/*
 * Models each screen of a write-review flow as a page state that carries the callbacks the UI
 * invokes and a constant analytics name; the sealed base lets a `when` over pages be exhaustive.
 */
package com.norrino.consumer.ratingandreview.viewmodel.writereview

sealed class ReviewPage {
    /**
     * Each subclass sets this to a fixed string, so every instance of the same page reports the
     * same name.
     */
    abstract val analyticsPageName: String

    data class WhichProDidYouHire(
        val pros: List<WhichPro>,
        val onCallClicked: (() -> Unit)?,
        val srWasMarkedClosed: Boolean,
        val onDidNotHireClick: (() -> Unit)?
    ) : ReviewPage() {
        override val analyticsPageName: String = "R&R Choose Pro"

        /**
         * Each pro row carries its own click handler, so the UI calls it directly instead of
         * mapping a selection back to the list.
         */
        data class WhichPro(
            val name: String,
            val rating: Float,
            val reviewCount: Long,
            val onClick: () -> Unit
        )
    }

    data class DidYouHireThisPro(
        val onYesHired: () -> Unit,
        val onNoHired: () -> Unit,
    ) : ReviewPage(), LogIdsWithPage{
        override val analyticsPageName: String = "R&R Hiring Question"
    }

    /**
     * Each reason key maps to its own callback taking a Boolean, so toggling one reason touches no
     * other entry.
     */
    data class WhyNotHire(
        val reasons: Map<Int, (Boolean) -> Unit>,
        val maxChars: Long,
        val onTextFieldFocused: () -> Unit,
        val onTextChanged: (String) -> Unit,
    ) : ReviewPage() {
        override val analyticsPageName: String = "R&R Non-Hired Reason"
    }

    /**
     * One initial rating seeds all three categories, while each category reports changes through
     * its own callback.
     */
    data class RatingBreakdown (
        val initialRating: Float,
        val onQualityRated: (Float) -> Unit,
        val onCustomerServiceRated: (Float) -> Unit,
        val onValueRated: (Float) -> Unit,
    ) : ReviewPage(),LogIdsWithPage {
        override val analyticsPageName: String = "R&R Rating Breakdown"
    }

    /**
     * defaultRating is null unless a caller passes one.
     */
    data class WouldYouRecommendThisPro(
        val onYesRecommend: () -> Unit,
        val onNoRecommend: () -> Unit,
        val onRate: (Float) -> Unit,
        val defaultRating: Float? = null
    ) : ReviewPage(), LogIdsWithPage {
        override val analyticsPageName: String = "R&R Hired Pro Recommendation Overall Rating"
    }

    data class Comment(
        val spName: String,
        val maxChars: Long,
        val onTextChanged: (String) -> Unit,
    ) : ReviewPage() {
        override val analyticsPageName: String = "R&R Comments"
    }
}
