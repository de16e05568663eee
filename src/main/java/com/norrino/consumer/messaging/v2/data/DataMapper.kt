/*
 * Converts app-side account and messaging API data into the types used by the messaging library.
 * The main path starts with the pros response, which holds lead pros and book-now pros. Each list
 * is grouped by spId in its own async task inside coroutineScope. The first pro of each group is
 * mapped together with every request or booking in that group. The two results are joined, with
 * lead entries first. If a mapping throws, it is logged and becomes null, and nulls are then
 * filtered out.
 */
package com.norrino.consumer.messaging.v2.data

import com.obridex.androidmessaging.v2.core.data.error.FetchEnhancedInboxDataFailed
import com.obridex.androidmessaging.v2.core.data.external.ConversationTokenDto
import com.obridex.androidmessaging.v2.core.data.external.EnhancedInboxDetailsDto
import com.obridex.androidmessaging.v2.core.data.external.RatingDto
import com.obridex.androidmessaging.v2.core.data.external.ServiceRequestDto
import com.obridex.androidmessaging.v2.core.data.external.TaskDto
import com.obridex.androidmessaging.v2.core.data.model.MessagingUser
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.messaging.v2.data.api.BookNowProDto
import com.norrino.consumer.messaging.v2.data.api.LeadProDto
import com.norrino.consumer.messaging.v2.data.api.ProsDto
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

/**
 * entityId is turned into a string for the consumer id, and entityHash is passed through
 * unchanged.
 */
fun AuthenticationEntity.toMessagingUser(): MessagingUser.Consumer {
    return MessagingUser.Consumer(id = entityId.toString(), hash = entityHash)
}

fun com.norrino.consumer.messaging.v2.data.api.ConversationTokenDto.toExternalDto(): ConversationTokenDto {
    return com.obridex.androidmessaging.v2.core.data.external.ConversationTokenDto(token)
}


/**
 * awaitAll returns results in argument order, so lead details come before book-now details;
 * coroutineScope returns only after both tasks finish.
 */
suspend fun ProsDto.toEnhancedInboxDetailsDto() = coroutineScope {
    // Pros are grouped by spId; each group is merged into a single details entry.
    val deferredLeadProDetails = async {
        leadPros.groupBy { it.spId }
            .map {
                if (it.value.isNotEmpty()) {
                    // The first pro supplies spId, rating and phone; for example, three lead pros
                    // sharing spId 7 yield one entry with up to three service requests.
                    it.value.firstOrNull()?.toEnhancedInboxDetails(it.value.map { it.serviceRequest })
                } else null
            }.filterNotNull()
    }
    val deferredBookNowProDetails = async {
        bookNowPros.groupBy{ it.spId }
            .map {
                if (it.value.isNotEmpty()) {
                    it.value.firstOrNull()?.toEnhancedInboxDetails(it.value.map { it.booking })
                } else null
            }.filterNotNull()
    }

    awaitAll(deferredLeadProDetails, deferredBookNowProDetails).flatten()
}

/**
 * Null requests are dropped and the score becomes a Double; the entry is discarded when it has
 * neither a rating nor any service request.
 */
private fun LeadProDto.toEnhancedInboxDetails(
    additionalServiceRequests: List<LeadProDto.ServiceRequestDto?>
) = try {
    EnhancedInboxDetailsDto(
        spId = spId,
        serviceRequests = additionalServiceRequests.map {
            it?.let {
                ServiceRequestDto(
                    id = it.srOid.toString(),
                    task = TaskDto(
                        id = it.taskId.toString(),
                        name = it.taskName,
                    ),
                    appointmentStartDateTime = it.appointmentDateTime
                )
            }
        }.filterNotNull(),
        rating = rating?.let {
            RatingDto(
                averageRating = it.score.toDouble(),
                numberOfReview = it.totalReviewCount
            )
        },
        phoneNumber = phoneNumber,
    ).takeIf { it.rating != null || it.serviceRequests.isNotEmpty() }
} catch (e: Exception) {
    // Returning null here lets the caller's filterNotNull skip this pro without failing the whole
    // list.
    Timber.w(FetchEnhancedInboxDataFailed.DataMappingError(e))
    null
}

/**
 * Unlike the lead version, an entry is kept even with no rating and no bookings; the review count
 * is always null because only a lifetime rating is mapped.
 */
private fun BookNowProDto.toEnhancedInboxDetails(
    additionalBookings: List<BookNowProDto.BookingDto?>
) = try {
    EnhancedInboxDetailsDto(
        spId = spId,
        serviceRequests = additionalBookings.map {
            it?.let{
                ServiceRequestDto(
                    id = it.srOid.toString(),
                    task = TaskDto(
                        id = it.taskId.toString(),
                        name = it.taskName,
                    ),
                    appointmentStartDateTime = it.appointmentStartDateTime,
                    appointmentEndDateTime = it.appointmentEndDateTime
                )
            }
        }.filterNotNull(),
        rating = rating?.let {
            RatingDto(
                averageRating = it.lifeTimeRating.toDouble(),
                numberOfReview = null
            )
        },
        phoneNumber = phoneNumber,
    )
} catch (e: Exception) {
    Timber.w(FetchEnhancedInboxDataFailed.DataMappingError(e))
    null
}
