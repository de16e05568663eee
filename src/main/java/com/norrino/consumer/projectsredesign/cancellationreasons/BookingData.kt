/*
 * A cancellation-reasons event that carries the booking details.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO

data class BookingData(val handyBookingDetailsDTO: HandyBookingDetailsDTO) : CancellationReasonsEvent()
