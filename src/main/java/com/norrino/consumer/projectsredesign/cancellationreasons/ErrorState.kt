/*
 * Pairs an error's kind and optional cause with the booking and cancel type it happened for. The
 * kind defaults to THROW and the cause to null.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType

data class ErrorState(
    val errorType: ErrorType = ErrorType.THROW,
    val throwable: Throwable? = null,
    val handyBookingDetailsDTO : HandyBookingDetailsDTO,
    val cancelBookingType : RescheduleType
)
