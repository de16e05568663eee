/*
 * Implements the time-window lookups over two web services. The first wraps a single service call
 * in runApiCall. The second builds a cold flow that signs the current Unix-seconds timestamp
 * through Decoding and sends it with the request. It emits Loading, then either Success with the
 * response or Fail with the thrown error.
 */
package com.norrino.consumer.fixedpricepath.flexscheduling.repository

import com.norrino.consumer.fixedpricepath.flexscheduling.model.FlexSchedulingBff
import com.norrino.consumer.fixedpricepath.flexscheduling.model.TimeWindow
import com.norrino.consumer.handy.model.HandyBookingWebService
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import com.norrino.consumer.utility.runApiCall
import com.norrino.consumer.webservice.bff.BffWebService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class FlexSchedulingRepositoryImpl @Inject constructor(private val handyBookingService: HandyBookingWebService,
    private val servicesDirectWebService: BffWebService,
    private val decoding: Decoding
) :
    FlexSchedulingRepository {
    override suspend fun timeWindowCall(selectedDateTime: String, duration: String): Result<List<TimeWindow>> = runApiCall { handyBookingService.getTimeWindows(selectedDateTime, duration) }

    override suspend fun timeWindowBffCall(selectedDateTime: String, duration: String, taskId: String, zipCode: String)= flow<StatusResource<FlexSchedulingBff>> {
        // The value is in seconds, not milliseconds, and the same value is both signed and sent,
        // so the two match. For example, 1700000000123 ms becomes 1700000000.
        val timeStamp = System.currentTimeMillis() / 1000
        val hash = decoding.getHashKey(timeStamp)
        val timeWindows = servicesDirectWebService.getTimeWindowWithRegionConfig(
                timeStamp = timeStamp.toString(),
                signature = hash,
                taskOid = taskId,
                zipCode = zipCode,
                earliestDateTime = selectedDateTime,
                jobDuration = duration)
        emit(Success(timeWindows))
    }.catch { error ->
        emit(Fail(error))
    }.onStart {
        // onStart runs before the flow body, so Loading is always emitted first on each
        // collection.
        emit(Loading())
    }

}
