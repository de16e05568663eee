/*
 * Sealed set of write-review events, whose only member marks a submitted review.
 */
package com.belnomex.feature.reviews.ui.state

sealed interface WriteProReviewEvent {
    object ReviewSubmitted : WriteProReviewEvent
}
