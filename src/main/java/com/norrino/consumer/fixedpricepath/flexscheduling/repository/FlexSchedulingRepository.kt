/*
 * Declares two time-window lookups for a start date-time and duration: a one-shot Result, and a
 * status Flow.
 */
package com.norrino.consumer.fixedpricepath.flexscheduling.repository

import com.norrino.consumer.fixedpricepath.flexscheduling.model.FlexSchedulingBff
import com.norrino.consumer.fixedpricepath.flexscheduling.model.TimeWindow
import com.norrino.consumer.utility.StatusResource
import kotlinx.coroutines.flow.Flow

interface FlexSchedulingRepository {
    suspend fun timeWindowCall(selectedDateTime: String, duration: String): Result<List<TimeWindow>>
    /**
     * Unlike the call above, this one reports its outcome as a series of StatusResource emissions.
     */
    suspend fun timeWindowBffCall(selectedDateTime: String, duration: String, taskId: String, zipCode: String): Flow<StatusResource<FlexSchedulingBff>>

}
