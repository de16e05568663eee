/*
 * Two shapes of a consumer's review: a hired pro's, with a rating, a status and an isAdBurn flag
 * that defaults to false, and a not-hired pro's, with reasons. Both share spName and comment, and
 * @Parcelize lets either travel in a Bundle.
 */
package com.norrino.consumer.ratingandreview.viewmodel.yourreview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A review the consumer wrote, as the read-your-review screen shows it. */
sealed class YourReviewModel : LoggerParams, Parcelable {
    abstract val spName: String
    abstract val comment: String

    @Parcelize
    data class Hired(
        override val consumerId: Long,
        override val spId: Long,
        override val spName: String,
        override val comment: String,
        val rating: Double,
        val status: String,
        val isAdBurn: Boolean = false,
    ) : YourReviewModel()

    @Parcelize
    data class NotHired(
        override val consumerId: Long,
        override val spId: Long,
        override val spName: String,
        override val comment: String,
        val reasons: List<String>,
    ) : YourReviewModel()
}
