package com.obridex.androidmessaging.v2.core.data.external

/**
 * What the host app knows about a pro beyond the conversation: its service requests, rating and phone number.
 */
data class EnhancedInboxDetailsDto(
    val spId: String,
    val serviceRequests: List<ServiceRequestDto>,
    val rating: RatingDto?,
    val phoneNumber: String?,
)

/**
 * The request with the latest appointment start; requests without an appointment count as oldest.
 */
internal fun List<ServiceRequestDto>.mostRecentOrNull(): ServiceRequestDto? =
    maxByOrNull { it.appointmentStartDateTime?.time ?: Long.MIN_VALUE }
