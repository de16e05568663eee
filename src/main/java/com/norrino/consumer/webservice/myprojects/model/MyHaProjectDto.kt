/*
 * Holds one project as the web service sends it, with its request info, match type, several lists
 * of matched pros, booking, rating, answers and status flags, and converts it into the
 * repository's MyProjectsProject. The conversion turns null flags into false and builds the
 * address from the booking. Each pro list goes through the same entity round trip, so every pro
 * carries the project's srOid and booking id.
 */
package com.norrino.consumer.webservice.myprojects.model

import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.myprojects.repository.v3.toMyProjectsPro
import com.norrino.consumer.myprojects.repository.v3.toMyProjectsProDbEntity

/**
 * Every field except info and matchTypeId may be null. hasPhotos and hasNotes are var, so they can
 * be set after construction and before mapToMyProjectsProject reads them.
 */
data class MyHaProjectDto(
    val info: ProjectDto,
    val matchTypeId: Int,
    val proResults: List<MatchedProDto>?,
    val alPros: List<MatchedProDto>?,
    val olPros: List<MatchedProDto>?,
    val invitedOlPros: List<MatchedProDto>?,
    val availablePros: List<MatchedProDto>?,
    val booking: HandyBookingDetailsDTO?,
    val rating: HandyRatingReviewDto?,
    val questions: Map<String, String>?,
    val srProjectStatus: SrProjectStatus?,
    val receivingEmails: Boolean?,
    val closed: Boolean?,
    val isZeroAccepts: Boolean?,
    val isFPP: Boolean?,
    val isPrePricedPackage: Boolean?,
    val srRequestStatus: String?,
    val isPast: Boolean?,
    var hasPhotos: Boolean?,
    var hasNotes: Boolean?
) {

    // Mapper function
    fun mapToMyProjectsProject(): MyProjectsProject {
        // containsFixedPriceBookingLead is true only if some pro result has the fixed-price booking
        // experience type, and false when proResults is null. Missing address parts become empty
        // strings, except addressLine2, which stays null. A null srRequestStatus becomes "UNKNOWN".
        // Pros are mapped as the DAO stores them, without appointments; review and payment status
        // are left null.
        val bookingId = booking?.bookingId.orEmpty()
        // Treats a null list as empty. Each pro is paired with srOid, the isAl and quoteRequested
        // flags, and bookingId, which is empty when booking is null. The entity is then converted
        // back into a pro.
        fun List<MatchedProDto>?.toPros(isAl: Boolean, quoteRequested: Boolean) =
            orEmpty().map { it.toMyProjectsProDbEntity(info.srOid, isAl, bookingId, quoteRequested).toMyProjectsPro(emptyList()) }
        // closed and isCurrentProject both come from closed, so a null closed gives closed false
        // and isCurrentProject true. Pro results are marked quote requested, alPros are marked
        // isAl, and available pros get neither. matchTypeId and srProjectStatus are taken from
        // info.
        return MyProjectsProject(
            srOid = info.srOid,
            taskOid = info.taskOid,
            taskDescription = info.taskDescription,
            createdDateTime = info.createdDateTime,
            matchTypeId = info.matchTypeId,
            containsFixedPriceBookingLead = proResults?.any { it.matchExperienceType == MatchingExperienceType.FIXED_PRICE_BOOKING.id } ?: false,
            isCurrentProject = !(closed ?: false),
            addressLine1 = booking?.address?.addr1 ?: "",
            addressLine2 = booking?.address?.addr2,
            city = booking?.address?.city ?: "",
            state = booking?.address?.stateCode ?: "",
            zip = booking?.address?.zip ?: "",
            requestStatus = srRequestStatus ?: "UNKNOWN",
            review = null,
            paymentStatus = null,
            proResults = proResults.toPros(isAl = false, quoteRequested = true),
            alPros = alPros.toPros(isAl = true, quoteRequested = false),
            availablePros = availablePros.toPros(isAl = false, quoteRequested = false),
            closed = closed ?: false,
            isFPP = isFPP ?: false,
            isPrePricedPackage = isPrePricedPackage ?: false,
            isPast = isPast ?: false,
            booking = booking,
            questions = questions,
            hiredSpId = info.hiredSpId,
            srProjectStatus = info.srProjectStatus,
            hasPhotos = hasPhotos ?: false,
            hasNotes = hasNotes ?: false,
        )
    }
}
