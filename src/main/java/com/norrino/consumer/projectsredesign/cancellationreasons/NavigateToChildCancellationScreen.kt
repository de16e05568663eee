/*
 * A CancellationReasonsEvent carrying the selected ReasonDTO, the booking's RescheduleType and the
 * isV2Enabled flag together as one value.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons

import com.norrino.consumer.handy.model.ReasonDTO
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType

data class NavigateToChildCancellationScreen(
    val reasonDTO: ReasonDTO,
    val cancelBookingType: RescheduleType,
    val isV2Enabled: Boolean
): CancellationReasonsEvent()
