/*
 * Defines a closed set of screen states and commands, each a singleton when it carries no data or
 * a data class holding its payload; because the parent is sealed, a when over it can cover every
 * case without an else branch.
 */
package com.norrino.consumer.ratingandreview.viewmodel.writereview

import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest

sealed class WriteReviewUIState {
    /**
     * Each of these four objects is one shared instance, so any two uses of the same one compare
     * equal.
     */
    object SetInitialState: WriteReviewUIState()
    object Finish: WriteReviewUIState()
    object DismissBoard: WriteReviewUIState()
    object Call: WriteReviewUIState()
    data class ShowPage(val index: Int, ): WriteReviewUIState()
    data class RemovePages(val currentIndex: Int): WriteReviewUIState()
    data class ScrollPageToBottom(val delay: Long): WriteReviewUIState()
    data class NotHiredOtherReasonEnabled(val checked: Boolean): WriteReviewUIState()
    data class RatingReactionText(val textId: Int,val rating: Boolean): WriteReviewUIState()
    data class LaunchAdBurnWriteReviewFlow(val fromDeepLink: Boolean,
                                           val sr: ServiceRequest,
                                           val pro: ServiceProvider,
                                           val isReviewV2Enabled: Boolean): WriteReviewUIState()
    data class UpdateButtonForCurrentEvent(val reviewPage: ReviewPage): WriteReviewUIState()
    data class CommentCharactersRemaining(val length: Long): WriteReviewUIState()
}
