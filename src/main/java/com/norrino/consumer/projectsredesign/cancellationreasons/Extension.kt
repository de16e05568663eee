/*
 * Maps a RescheduleType to an ID from the booking and to a type string. Cancel selects the
 * recurring booking ID and "recurringBooking"; every other type selects the external booking ID
 * and "booking".
 */
package com.norrino.consumer.projectsredesign.cancellationreasons

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType

fun RescheduleType.toExternalId(
    handyBookingDetailsDTO: HandyBookingDetailsDTO,
): String {
    return when (this) {
        RescheduleType.cancel -> {
            // A missing ID becomes an empty string rather than null.
            handyBookingDetailsDTO.recurringBookingId ?: ""
        }

        RescheduleType.skip -> handyBookingDetailsDTO.externalBookingId ?: ""
        else -> {
            handyBookingDetailsDTO.externalBookingId ?: ""
        }
    }
}

val RescheduleType.toCancelType: String
    get() = when (this) {
        RescheduleType.cancel -> {
            "recurringBooking"
        }

        else -> "booking"
    }
