package com.norrino.consumer.webservice.myprojects.model

import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.myprojects.repository.MyProjectsProject

/**
 * Only hasPhotos and hasNotes are mutable. The mapper reads every nullable flag as false when it
 * is null.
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
        // bookingReserved is true only if some pro result has the fixed-price booking experience
        // type, and false when proResults is null. Missing address parts become empty strings,
        // except street2, which stays null. A null srRequestStatus becomes "UNKNOWN". proRefunded
        // and srProjectStatus are read from info, not from this object's own fields.
        return MyProjectsProject(
            srOid = info.srOid,
            taskOid = info.taskOid,
            projectTitle = info.taskDescription,
            dateCreated = info.createdDateTime,
            proRefunded = info.matchTypeId,
            bookingReserved = proResults?.any { it.matchExperienceType == MatchingExperienceType.FIXED_PRICE_BOOKING.id } ?: false,
            outsideLead = false,
            street = booking?.address?.addr1 ?: "",
            street2 = booking?.address?.addr2,
            city = booking?.address?.city ?: "",
            stateCode = booking?.address?.stateCode ?: "",
            postalCode = booking?.address?.zip ?: "",
            srRequestStatus = srRequestStatus ?: "UNKNOWN",
            availableBookings = null,
            availableBookingsPrices = null,
            otherAvailablePros = listOf(),
            alProPhones = listOf(),
            olProPhones = listOf(),
            isClosed = closed ?: false,
            isFPP = isFPP ?: false,
            isPrePricedPackage = isPrePricedPackage ?: false,
            isPast = isPast ?: false,
            booking = booking,
            matchedPros = null,
            questions = questions,
            hiredSpId = info.hiredSpId,
            srProjectStatus = info.srProjectStatus,
            hasPhotos = hasPhotos ?: false,
            hasNotes = hasNotes ?: false,
        )
    }
}
