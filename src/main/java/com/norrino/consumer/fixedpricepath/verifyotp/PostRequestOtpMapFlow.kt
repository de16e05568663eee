/*
 * Wraps a flow of raw OTP-request responses so that collecting it sends each response through
 * PostRequestOtpMapCollector, which emits the mapped DTOs to the caller's collector.
 */
package com.norrino.consumer.fixedpricepath.verifyotp

import com.norrino.consumer.handy.model.RequestOtpResponseDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class PostRequestOtpMapFlow(
    private val flow: Flow<Response<RequestOtpResponseDTO>>
) : Flow<RequestOtpResponseDTO> {
    override suspend fun collect(collector: FlowCollector<RequestOtpResponseDTO>) {
        flow.collect(PostRequestOtpMapCollector(collector))
    }
}
