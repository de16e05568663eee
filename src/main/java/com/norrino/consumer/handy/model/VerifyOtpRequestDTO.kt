/*
 * Immutable request carrying srOid, verificationUUID and code, while phoneNumber and assets are
 * optional and default to null.
 */
package com.norrino.consumer.handy.model

import java.util.UUID

data class VerifyOtpRequestDTO(
        val srOid : Long,
        val verificationUUID: UUID,
        val code: String,
        val phoneNumber: String? = null,
        val assets: VerifyOtpAssetDTO? = null
)
