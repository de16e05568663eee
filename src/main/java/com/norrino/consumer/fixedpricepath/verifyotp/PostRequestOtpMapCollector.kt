/*
 * Turns each raw Retrofit response from an OTP request into a RequestOtpResponseDTO and passes it
 * on to the wrapped collector. A success passes its body through. A 429 or a 422 is rebuilt as a
 * DTO with no sids and a fixed status string. Any other failure throws, which ends collection of
 * the flow.
 */
package com.norrino.consumer.fixedpricepath.verifyotp

import com.google.gson.Gson
import com.norrino.consumer.handy.model.RequestOtpResponseDTO
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class PostRequestOtpMapCollector(
    private val collector: FlowCollector<RequestOtpResponseDTO>
) : FlowCollector<Response<RequestOtpResponseDTO>> {
    override suspend fun emit(value: Response<RequestOtpResponseDTO>) {
        val dto: RequestOtpResponseDTO =
            if (value.isSuccessful) {
                // A successful response with no body counts as a failure and throws with the HTTP
                // status message.
                value.body() ?: throw RuntimeException(value.message())
            } else if (value.code() == 429) {
                // A 429 response becomes "max_resends_reached", with no sids. Its message comes from
                // the error body when that body is the DTO's JSON, else it is null.
                RequestOtpResponseDTO(
                    sid = null,
                    serviceSid = null,
                    message = runCatching {
                        Gson().fromJson(value.errorBody()?.string(), RequestOtpResponseDTO::class.java)?.message
                    }.getOrNull(),
                    status = "max_resends_reached"
                )
            } else if (value.code() == 422) {
                val gson = Gson()
                // The 422 error body is read as the same DTO type so that its status and message
                // can be reused.
                val error = gson.fromJson(
                    value.errorBody()?.string(),
                    RequestOtpResponseDTO::class.java
                )
                // Only the exact status "sms_not_enabled" is kept; any other 422 status, including
                // a missing one, becomes "ineligible_phone_number".
                if (error.status == "sms_not_enabled") {
                    RequestOtpResponseDTO(
                        sid = null,
                        serviceSid = null,
                        message = error.message,
                        status = "sms_not_enabled"
                    )
                } else {
                    RequestOtpResponseDTO(
                        sid = null,
                        serviceSid = null,
                        message = error.message,
                        status = "ineligible_phone_number"
                    )
                }

            } else {
                // Any other code, for example a 500, throws here, so the flow fails instead of
                // emitting.
                throw RuntimeException(value.message())
            }

        collector.emit(dto)
    }

}
