/*
 * Builds the SMS OTP request and verification calls on TwilioVerifyWebservice and wraps each
 * returned response flow in a mapper that turns HTTP outcomes into DTOs. Requesting an OTP needs a
 * cached authentication entity, whose id becomes the consent user identifier, and a consent
 * timestamp taken when the method is called. Verifying needs the verification id from an earlier
 * request and the code the user entered. Both calls send the same channel and brand values.
 */
package com.norrino.consumer.fixedpricepath.verifyotp

import android.content.Context
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.handy.model.ConsentMetaDataDTO
import com.norrino.consumer.handy.model.RequestOtpPayload
import com.norrino.consumer.handy.model.RequestOtpResponseDTO
import com.norrino.consumer.handy.model.VerifyOtpPayload
import com.norrino.consumer.handy.model.VerifyOtpResultDTO
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlinx.coroutines.flow.Flow

class TwilioVerifyRepositoryImpl(
    private val context: Context,
    private val twilioVerifyWebservice: TwilioVerifyWebservice,
    private val authenticationRepository: AuthenticationRepository
) : TwilioVerifyRepository {
    override fun postRequestOtp(
        phoneNumber: String,
        activityLocation: String
    ): Flow<RequestOtpResponseDTO> {
        val cachedAuthEntity: AuthenticationEntity? =
            authenticationRepository.getCachedAuthEntity()

        // The login check runs when postRequestOtp is called, not when the flow is collected, so a
        // missing cached entity throws straight to the caller.
        if (cachedAuthEntity == null) {
            throw Exception("not logged in")
        }

        // Formats the current time in the default zone with its offset written as +02:00, or Z
        // when the offset is zero.
        val consentTimestamp = ZonedDateTime.now().format(
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
        )

        return PostRequestOtpMapFlow(
            twilioVerifyWebservice.postRequestOtp(
                requestOtpPayload = RequestOtpPayload(
                    to = phoneNumber,
                    channel = "sms",
                    brand = "Acme",
                    consentMetadata = ConsentMetaDataDTO(
                        activityLocation = activityLocation,
                        consentTimestamp = consentTimestamp,
                        userIdentifierType = "acme",
                        userIdentifier = cachedAuthEntity.entityId.toString()
                    )
                )
            )
        )
    }

    override fun putVerifyOtp(
        verificationId: UUID,
        code: String
    ): Flow<VerifyOtpResultDTO> {
        // This call has no login check; only the path id and the code change between calls.
        return PutVerifyOtpMapFlow(
            twilioVerifyWebservice.putVerifyOtp(
                verificationId = verificationId,
                verifyOtpPayload = VerifyOtpPayload(
                    code = code,
                    channel = "sms",
                    brand = "Acme"
                )
            )
        )
    }

}
