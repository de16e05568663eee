/*
 * All fields have defaults: accept and unAssignPro are false, newRequestTime null.
 */
package com.norrino.consumer.handy.model

data class ProInitiatedRescheduleBookingRequestDto(
    val accept : Boolean = false,
    val newRequestTime: String? = null,
    val unAssignPro : Boolean = false
)
