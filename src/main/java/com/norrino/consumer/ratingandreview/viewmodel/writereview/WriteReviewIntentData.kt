/*
 * Models the write-review launch argument as a parcelable sealed hierarchy, so a receiver can
 * branch exhaustively with when: UnknownPro carries the project alone, and the three KnownPro
 * cases name a pro. Every case carries the project and whether the screen was reached from a deep
 * link.
 */
package com.norrino.consumer.ratingandreview.viewmodel.writereview

import android.os.Parcelable
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * What the write-review screen was opened for: a project whose hired pro is still to be picked,
 * or a known pro (hired, not hired, or not yet asked).
 */
sealed class WriteReviewIntentData : Parcelable {
    abstract val fromDeepLink: Boolean
    abstract val sr: ServiceRequest

    /**
     * srWasMarkedClosed defaults to false when a caller leaves it out.
     */
    @Parcelize
    data class UnknownPro(
        override val fromDeepLink: Boolean,
        override val sr: ServiceRequest,
        val showCallObriDex: Boolean,
        val srWasMarkedClosed: Boolean = false,
    ) : WriteReviewIntentData()

    sealed class KnownPro : WriteReviewIntentData() {
        /**
         * Each subclass marks it RawValue, so Parcelize writes it with Parcel.writeValue and its
         * runtime type must be one that Parcel can write.
         */
        abstract val pro: ServiceProviderResultInterface

        @Parcelize
        data class DidYouHire(
            override val fromDeepLink: Boolean,
            override val sr: ServiceRequest,
            override val pro: @RawValue ServiceProviderResultInterface,
            val overallRating: Float? = null,
        ) : KnownPro()

        @Parcelize
        data class NotHired(
            override val fromDeepLink: Boolean,
            override val sr: ServiceRequest,
            override val pro: @RawValue ServiceProviderResultInterface,
        ) : KnownPro()

        /**
         * fromPayPro defaults to false, and overallRating to null, when callers leave them out.
         */
        @Parcelize
        data class Hired(
            override val fromDeepLink: Boolean,
            override val sr: ServiceRequest,
            override val pro: @RawValue ServiceProviderResultInterface,
            val fromPayPro: Boolean = false,
            val overallRating: Float? = null,
        ) : KnownPro()
    }
}
