/*
 * Holds one customer project as the My Projects screen sees it, with its request, address, pros,
 * booking and review data, plus flags derived from match type, request status and package kind.
 */
package com.norrino.consumer.myprojects.repository

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse
import com.norrino.consumer.services.SupportedMatchTypes
import com.norrino.consumer.webservice.myprojects.model.SrProjectStatus
import java.time.ZonedDateTime

data class MyProjectsProject(
    val srOid: Long,
    val taskOid: Long,
    val taskDescription: String,
    val createdDateTime: ZonedDateTime,
    val matchTypeId: Int,
    val containsFixedPriceBookingLead: Boolean,
    val isCurrentProject: Boolean,
    val addressLine1: String,
    val addressLine2: String?,
    val city: String,
    val state: String,
    val zip: String,
    val requestStatus: String,
    val review: MyReviewsResponse?,
    @Deprecated(message = "Use PayProRepository in your view model")
    val paymentStatus: PaymentStatus?,
    val proResults: List<MyProjectsPro>,
    val alPros: List<MyProjectsPro>,
    val availablePros: List<MyProjectsPro>,
    val closed: Boolean,
    val isFPP: Boolean,
    val isPrePricedPackage: Boolean,
    val isPast: Boolean = false,
    val booking: HandyBookingDetailsDTO?,
    val bookNowRating: MyProjectsBookNowRating? = null,
    var manageProjectInfo: ManageProjectInfo? = null,
    val questions: Map<String, String>?,
    val hiredSpId: Long?,
    val srProjectStatus: SrProjectStatus?,
    val hasPhotos: Boolean,
    val hasNotes: Boolean
) {
    /**
     * A CR project counts as a Handy request only when its status is exactly "EXT_FULFIL".
     */
    val isCRHandyRequest: Boolean
        get() = matchTypeId == SupportedMatchTypes.CR.matchTypeId && requestStatus == "EXT_FULFIL"

    val isHandyRequest: Boolean
        get() = matchTypeId == SupportedMatchTypes.HANDY.matchTypeId || matchTypeId == SupportedMatchTypes.FPB.matchTypeId

    /**
     * Fixed once at construction, unlike the getter-based flags, which recompute on each read.
     */
    val isReviewed = review != null

    val isPendingHandyRequest: Boolean
        get() = requestStatus == "PENDING" && isHandyRequest

    /**
     * For example, isFPP true and isPrePricedPackage false gives book-now; any pre-priced package
     * is never book-now.
     */
    val isBookNow = isFPP && !isPrePricedPackage

    /**
     * A pre-priced package is neither book-now nor marketplace, so the three kinds never overlap.
     */
    val isMarketplace = !isBookNow && !isPrePricedPackage

    /**
     * The closed and isPast flags end any project, but a CLOSED or REJECTED status ends only
     * marketplace projects.
     */
    val isDone: Boolean
        get() = closed || isPast || (isMarketplace && (requestStatus == "CLOSED" || requestStatus == "REJECTED"))

    val hasPhotosOrNotes
        get() = hasPhotos || hasNotes
}
