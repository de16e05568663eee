/*
 * Wraps a flow of raw verification responses so that collecting it maps each response through
 * PutVerifyOtpMapCollector before the caller's collector receives it.
 */
package com.norrino.consumer.fixedpricepath.verifyotp

import com.norrino.consumer.handy.model.VerifyOtpResponseDTO
import com.norrino.consumer.handy.model.VerifyOtpResultDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class PutVerifyOtpMapFlow(private val flow: Flow<Response<VerifyOtpResponseDTO>>) :
    Flow<VerifyOtpResultDTO> {
    override suspend fun collect(collector: FlowCollector<VerifyOtpResultDTO>) {
        flow.collect(PutVerifyOtpMapCollector(collector))
    }
}
