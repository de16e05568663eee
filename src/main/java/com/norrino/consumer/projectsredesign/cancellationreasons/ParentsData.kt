/*
 * An event carrying booking details plus an optional parent ReasonDTO, which defaults to null when
 * the caller has none.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.model.ReasonDTO

data class ParentsData(
    val handyBookingDetailsDTO: HandyBookingDetailsDTO,
    val parentReasonDTO: ReasonDTO? = null
): CancellationReasonsEvent()
