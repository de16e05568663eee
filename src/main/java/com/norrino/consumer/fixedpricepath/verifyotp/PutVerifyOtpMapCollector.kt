/*
 * Turns each raw Retrofit verification response into a VerifyOtpResultDTO with a VerifyOtpStatus
 * and hands it to the wrapped collector. A success maps to APPROVED, 429 and 404 map to fixed
 * statuses, a 400 takes its status from the parsed error body, and any other code throws, which
 * fails the flow.
 */
package com.norrino.consumer.fixedpricepath.verifyotp

import com.google.gson.Gson
import com.norrino.consumer.handy.model.VerifyOtpResponseDTO
import com.norrino.consumer.handy.model.VerifyOtpResultDTO
import com.norrino.consumer.handy.model.VerifyOtpStatus
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class PutVerifyOtpMapCollector(
    private val collector: FlowCollector<VerifyOtpResultDTO>
) : FlowCollector<Response<VerifyOtpResponseDTO>> {
    override suspend fun emit(value: Response<VerifyOtpResponseDTO>) {
        val dto: VerifyOtpResultDTO =
            if (value.isSuccessful) {
                // A successful response with no body is still APPROVED, with a null verification
                // id and token.
                val body = value.body()
                VerifyOtpResultDTO(
                    verificationId = body?.verificationId,
                    verificationToken = body?.verificationToken,
                    status = VerifyOtpStatus.APPROVED,
                    message = ""
                )
            } else if (value.code() == 429) {
                // For 429 and 404 the message is the HTTP status message, and the error body is
                // not read.
                VerifyOtpResultDTO(
                    status = VerifyOtpStatus.MAX_ATTEMPTS_REACHED,
                    message = value.message()
                )
            } else if (value.code() == 404) {
                VerifyOtpResultDTO(
                    status = VerifyOtpStatus.EXPIRED,
                    message = value.message()
                )
            } else if (value.code() == 400) {
                val gson = Gson()
                val error = gson.fromJson(
                    value.errorBody()?.string(),
                    VerifyOtpResponseDTO::class.java
                )

                // The status string in the 400 body selects the VerifyOtpStatus through getStatus,
                // but the message comes from the HTTP status line, not from the body.
                VerifyOtpResultDTO(
                    status = VerifyOtpStatus.getStatus(error.status),
                    message = value.message()
                )
            } else {
                throw RuntimeException("Unexpected response code: ${value.code()}, message: ${value.message()}")
            }

        collector.emit(dto)
    }

}
