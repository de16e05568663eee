/*
 * Contract for requesting an OTP for a phone number and activity location, then checking a code
 * against the verification id; each call returns a Flow of the response.
 */
package com.norrino.consumer.fixedpricepath.verifyotp

import com.norrino.consumer.handy.model.RequestOtpResponseDTO
import com.norrino.consumer.handy.model.VerifyOtpResultDTO
import java.util.UUID
import kotlinx.coroutines.flow.Flow

interface TwilioVerifyRepository {
    fun postRequestOtp(
        phoneNumber: String,
        activityLocation: String
    ): Flow<RequestOtpResponseDTO>

    fun putVerifyOtp(
        verificationId: UUID,
        code: String
    ): Flow<VerifyOtpResultDTO>
}
