/*
 * Converts the projects data between three shapes: web-service DTOs, database entities for local
 * storage, and repository models returned to callers. Data goes from DTO to entity through the
 * to…DbEntity functions before it is stored, and from entity to model through the to… functions
 * when it is read back. Nested parts such as the book-now rating, the assessments and the contacts
 * are converted by calling the smaller mappers from the larger ones. On the way into storage,
 * missing text and flags become defaults such as empty strings, false or "UNKNOWN". Letter grades
 * and numeric ratings are converted in both directions by gradeToRating and toGradeType.
 */
package com.norrino.consumer.myprojects.repository.v3

import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.myprojects.data.ManageProjectContactDbEntity
import com.norrino.consumer.myprojects.data.ManagedProjectsProDbEntity
import com.norrino.consumer.myprojects.data.MyProjectsBookNowRatingDbEntity
import com.norrino.consumer.myprojects.data.MyProjectsManagedProjectDetailsDbEntity
import com.norrino.consumer.myprojects.data.MyProjectsManagedProjectsAssessmentDbEntity
import com.norrino.consumer.myprojects.data.MyProjectsProDbEntity
import com.norrino.consumer.myprojects.data.MyProjectsProIbAppointmentDbEntity
import com.norrino.consumer.myprojects.data.MyProjectsProjectDbEntity
import com.norrino.consumer.myprojects.repository.ManageProjectInfo
import com.norrino.consumer.myprojects.repository.ManagedProjectPro
import com.norrino.consumer.myprojects.repository.ManagedProjectsAssessment
import com.norrino.consumer.myprojects.repository.MyProjectsBookNowRating
import com.norrino.consumer.myprojects.repository.MyProjectsPro
import com.norrino.consumer.myprojects.repository.MyProjectsProIbAppointments
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.ratingandreview.model.AdBurnProMyReviewResponse
import com.norrino.consumer.ratingandreview.model.RatingRelationshipTypes
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse
import com.norrino.consumer.webservice.myprojects.model.AppointmentDto
import com.norrino.consumer.webservice.myprojects.model.HandyRatingReviewDto
import com.norrino.consumer.webservice.myprojects.model.ManagedProjectsAssessmentDto
import com.norrino.consumer.webservice.myprojects.model.ManagedProjectsProjectAdvisorDto
import com.norrino.consumer.webservice.myprojects.model.ManagedProjectsProjectManagerDto
import com.norrino.consumer.webservice.myprojects.model.MatchedProDto
import com.norrino.consumer.webservice.myprojects.model.MyHaProjectDto
import com.norrino.consumer.webservice.myprojects.model.MyProjectManageProjectDto

import java.time.ZonedDateTime
import java.util.Locale

fun MyHaProjectDto.toMyProjectsProjectDbEntity(entityId: Long, isCurrent: Boolean, ordering: Int? = null): MyProjectsProjectDbEntity {
	// True only when at least one pro result has the fixed-price booking experience type id; a
	// null proResults list falls to false through the elvis operator, and an empty list gives
	// false from any.
	val containsFixedPriceBookingLead =
		this.proResults?.any {
			it.matchExperienceType == MatchingExperienceType.FIXED_PRICE_BOOKING.id
		} ?: false

	// Missing booking address parts are stored as empty strings, but addressLine2 keeps its null.
	// The bookNowRating child is converted only when rating is present.
	return MyProjectsProjectDbEntity(
		srOid = this.info.srOid,
		bookingId = this.booking?.bookingId.orEmpty(),
		entityId = entityId,
		taskOid = this.info.taskOid,
		ordering = ordering,
		taskDescription = this.info.taskDescription,
		createdDateTime = this.info.createdDateTime,
		matchTypeId = this.info.matchTypeId,
		containsFixedPriceBookingLead = containsFixedPriceBookingLead,
		isCurrentProject = isCurrent,
		addressLine1 = this.booking?.address?.addr1 ?: "",
		addressLine2 = this.booking?.address?.addr2,
		city = this.booking?.address?.city ?: "",
		state = this.booking?.address?.stateCode ?: "",
		zip = this.booking?.address?.zip ?: "",
		requestStatus = this.srRequestStatus ?: "UNKNOWN",
		closed = this.closed ?: false,
		isFPP = this.isFPP ?: false,
		isPrePricedPackage = this.isPrePricedPackage ?: false,
		bookingJson = this.booking?.jsonRepresentation,
		bookNowRating = (this.rating?.toMyProjectsBookNowRatingDbEntity()),
		isPast = this.isPast ?: false,
		questions = this.info.questions,
		hiredSpId = this.info.hiredSpId,
		srProjectStatus = this.info.srProjectStatus,
		hasPhotos = this.hasPhotos ?: false,
		hasNotes = this.hasNotes ?: false

	)
}

/**
 * The review, payment status, the three pro lists and manage-project info are not kept in this
 * entity, so the caller must look them up and pass them in.
 */
fun MyProjectsProjectDbEntity.toMyProjectsProject(
	review: MyReviewsResponse?,
	paymentStatus: PaymentStatus?,
	proResults: List<MyProjectsPro>,
	alPros: List<MyProjectsPro>,
	manageProjectInfo: ManageProjectInfo?,
	availablePros: List<MyProjectsPro>,
): MyProjectsProject {
	return MyProjectsProject(
		srOid = this.srOid,
		taskOid = this.taskOid,
		taskDescription = this.taskDescription,
		createdDateTime = this.createdDateTime ?: ZonedDateTime.now(),
		matchTypeId = this.matchTypeId,
		containsFixedPriceBookingLead = this.containsFixedPriceBookingLead,
		isCurrentProject = this.isCurrentProject,
		addressLine1 = this.addressLine1,
		addressLine2 = this.addressLine2,
		city = this.city,
		state = this.state,
		zip = this.zip,
		requestStatus = this.requestStatus,
		review = review,
		paymentStatus = paymentStatus,
		proResults = proResults,
		alPros = alPros,
		availablePros = availablePros,
		closed = this.closed,
		isFPP = this.isFPP,
		isPrePricedPackage = this.isPrePricedPackage,
		isPast = this.isPast,
		booking = bookingJson?.let {
			// The booking is rebuilt from the JSON text stored by toMyProjectsProjectDbEntity;
			// when no JSON was stored, the booking stays null.
			HandyBookingDetailsDTO.getBookingDetailsDtoFromStringRepresentation(
				it
			)
		},
		manageProjectInfo = manageProjectInfo,
		questions = this.questions,
		hiredSpId = this.hiredSpId,
		srProjectStatus = this.srProjectStatus,
		hasPhotos = this.hasPhotos,
		hasNotes = this.hasNotes

	)
}

/**
 * The srOid and bookingId come from the caller rather than from the pro DTO. These keys are what
 * later ties this row to its project and to its appointments.
 */
fun MatchedProDto.toMyProjectsProDbEntity(
	srOid: Long,
	isAl: Boolean,
	bookingId: String,
	quoteRequested: Boolean
): MyProjectsProDbEntity {
	return MyProjectsProDbEntity(
		spId = this.serviceProviderId,
		srOid = srOid,
		bookingId = bookingId,
		leadId = this.leadId,
		leadTypeId = this.leadTypeId,
		leadStatus = this.status,
		companyName = this.name,
		businessPhone = this.phoneNumber,
		matchingExperienceTypeId = this.matchExperienceType,
		email = this.email,
		numberOfReviews = this.numberOfReviews,
		compositeRating = this.rating,
		isAl = isAl,
		quoteRequested = quoteRequested,
		hasConsumerTakenAction = this.hasConsumerTakenAction ?: false,
		isReviewed = this.isReviewed
	)
}

/**
 * The appointments list may hold rows for other pros and requests, so it is filtered on both spId
 * and srOid. For example, a pro with spId 7 and srOid 100 keeps an appointment keyed (7, 100) but
 * drops (7, 101) and (8, 100).
 */
fun MyProjectsProDbEntity.toMyProjectsPro(appointments: List<MyProjectsProIbAppointmentDbEntity>): MyProjectsPro {
	return MyProjectsPro(
		spId = this.spId,
		leadId = this.leadId,
		leadTypeId = this.leadTypeId,
		leadStatus = this.leadStatus,
		companyName = this.companyName ?: "",
		businessPhone = this.businessPhone,
		matchingExperienceTypeId = this.matchingExperienceTypeId,
		email = this.email,
		ibAppointments = appointments.filter { it.spId == this.spId && it.srOid == this.srOid }
			.map { it.toMyProjectsProIbAppointments() },
		numberOfReviews = this.numberOfReviews,
		hasConsumerTakenAction = this.hasConsumerTakenAction ?: false,
		compositeRating = this.compositeRating,
		isReviewed = this.isReviewed
	)
}

/**
 * The srOid, spId and bookingId given here are the keys that toMyProjectsPro later filters on, so
 * they must match the owning pro row.
 */
fun AppointmentDto.toMyProjectsProIbAppointmentsDbEntity(
	srOid: Long,
	spId: Long,
	bookingId: String
): MyProjectsProIbAppointmentDbEntity {
	return MyProjectsProIbAppointmentDbEntity(
		srOid = srOid,
		spId = spId,
		bookingId = bookingId,
		startTime = this.startTime,
		endTime = this.endTime
	)
}

fun HandyRatingReviewDto.toMyProjectsBookNowRatingDbEntity(): MyProjectsBookNowRatingDbEntity {
	return MyProjectsBookNowRatingDbEntity(
		taskOid = this.taskOid?.toLong(),
		rating = this.ratingval?.toDoubleOrNull(),
		numberOfReviews = this.numberOfReviews
	)
}

fun MyProjectsProIbAppointmentDbEntity.toMyProjectsProIbAppointments(): MyProjectsProIbAppointments {
	return MyProjectsProIbAppointments(
		startTime = this.startTime,
		endTime = this.endTime
	)
}

fun MyProjectsBookNowRatingDbEntity.toMyProjectsBookNowRating(): MyProjectsBookNowRating {
	return MyProjectsBookNowRating(
		taskOID = this.taskOid,
		rating = this.rating,
		numberOfReviews = this.numberOfReviews
	)
}

fun AdBurnProMyReviewResponse.MyReviewResponse.toCcProReviewResponse(srOid: Long): MyReviewsResponse {
	// Builds a MyReviewsResponse by setting its properties one by one after construction, so any
	// property not set here keeps the constructor's default.
	val response = MyReviewsResponse()
	// The overall entry is matched without regard to case. "N/A" gives 0.0, a missing entry or
	// null value gives null, and any other value is read as a letter grade: "B" gives 4.0, while
	// an unknown text such as "A+" gives 0.0. The "N/A" check itself is case-sensitive, but that
	// value would also reach 0.0 through gradeToRating.
	val rating = when (this.ratings.find { it.ratingType.lowercase(Locale.US) == "overall" }?.value) {
		"N/A" -> 0.0
		null -> null
		else -> (this.ratings.find { it.ratingType.lowercase(Locale.US) == "overall" }?.value ?: "").gradeToRating()
	}
	response.rating = rating
	response.srOid = srOid
	// Every response built here is marked with the SELECTED relationship, whatever the review
	// says.
	response.ratingRelationship =
		RatingRelationshipTypes.SELECTED.apiValue
	this.serviceProvider.name.also {
		response.spBusinessName = it
	}
	response.reviewComment = this.text?.display
	this.status.also { response.reviewStatus = it }
	return response
}

/*
Grade Type	Rating
A	5
B	4
C	3
D	2
F	1
 */
fun String.gradeToRating(): Double {
	// The match is exact and case-sensitive, so "a" gives 0.0, the same as an unknown grade. For 1
	// to 5 this is the inverse of toGradeType.
	return when (this) {
		"A" -> 5.0
		"B" -> 4.0
		"C" -> 3.0
		"D" -> 2.0
		"F" -> 1.0
		else -> 0.0
	}
}

fun MyProjectManageProjectDto.toMyProjectsManagedProjectDetailsDbEntity(): MyProjectsManagedProjectDetailsDbEntity {
	return MyProjectsManagedProjectDetailsDbEntity(
		srOid = this.srOid,
		status = this.status,
		taskOid = this.taskOid.toLong(),
		messageText = this.messageBox?.messageText,
		projectRequestedDate = this.projectRequestedDate,
		depositPaidDate = this.depositPaidDate,
		depositAmount = this.depositAmount?.toDouble(),
		defaultPhoneNumber = this.defaultPhoneNumber
	)
}

/**
 * The advisor and the manager use the same contact entity type; only the role text tells them
 * apart, so both role strings must stay distinct.
 */
fun ManagedProjectsProjectAdvisorDto.toManageProjectAdvisorDbEntity(srOid: Long): ManageProjectContactDbEntity {
	return ManageProjectContactDbEntity(
		name = this.name,
		phoneNumber = this.phoneNumber,
		role = "PROJECT_ADVISOR",
		srOid = srOid
	)
}

/**
 * Same shape as the advisor mapper; the role string is the only difference.
 */
fun ManagedProjectsProjectManagerDto.toManageProjectManagerDbEntity(srOid: Long): ManageProjectContactDbEntity {
	return ManageProjectContactDbEntity(
		name = this.name,
		phoneNumber = this.phoneNumber,
		role = "PROJECT_MANAGER",
		srOid = srOid
	)
}

/**
 * The assessment DTO has only its date copied; srOid is supplied so the row can be tied to its
 * project.
 */
fun ManagedProjectsAssessmentDto.toMyProjectsAssessmentDbEntity(srOid: Long): MyProjectsManagedProjectsAssessmentDbEntity {
	return MyProjectsManagedProjectsAssessmentDbEntity(
		srOid = srOid,
		date = this.date
	)
}

fun MyProjectsManagedProjectsAssessmentDbEntity.toManagedProjectsAssessment(): ManagedProjectsAssessment {
	return ManagedProjectsAssessment(
		date = this.date
	)
}

/**
 * Copies the same seven fields as toManagedProjectsProDbEntity, so the two functions round-trip a
 * pro without loss.
 */
fun ManagedProjectsProDbEntity.toManageProjectPros(): ManagedProjectPro {
	return ManagedProjectPro (
		angiSpId = this.angiSpId,
		srOid = this.srOid,
		firstName = this.firstName,
		lastName = this.lastName,
		companyName = this.companyName,
		overallRating = this.overallRating,
		numberOfReviews = this.numberOfReviews
	)
}

fun ManagedProjectPro.toManagedProjectsProDbEntity(): ManagedProjectsProDbEntity {
	return ManagedProjectsProDbEntity(
		angiSpId = this.angiSpId,
		srOid = this.srOid,
		firstName = this.firstName,
		lastName = this.lastName,
		companyName = this.companyName,
		overallRating = this.overallRating,
		numberOfReviews = this.numberOfReviews)
}
/**
 * Gathers a managed project's details, assessments and contacts for storage, each keyed by this
 * DTO's srOid.
 */
fun MyProjectManageProjectDto.resultItemsToDb():ManageProjectData{
	val projectDetails = this.toMyProjectsManagedProjectDetailsDbEntity()
	// A null assessments list is stored as an empty list, but an absent advisor or manager stays
	// null.
	val assessments = this.assessments?.map {
		it.toMyProjectsAssessmentDbEntity(this.srOid)
	} ?: listOf()
	val projectAdvisor = this.projectAdvisor?.toManageProjectAdvisorDbEntity(this.srOid)
	val projectManager = this.projectManager?.toManageProjectManagerDbEntity(this.srOid)
	return ManageProjectData(
		projectDetails = projectDetails,
		assessments = assessments,
		projectAdvisor = projectAdvisor,
		projectManager = projectManager
	)
}
fun Float.toGradeType(): String {
/*
	Grade Type	Rating
	A	5
	B	4
	C	3
	D	2
	F	1
*/
	return when (this) {
		1.0f -> "F"
		2.0f -> "D"
		3.0f -> "C"
		4.0f -> "B"
		5.0f -> "A"
		else -> "N/A"
	}
}
