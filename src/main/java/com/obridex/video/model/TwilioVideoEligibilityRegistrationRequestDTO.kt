/*
 * Bundles entity id and hash, device token, app id, eligibility flag.
 */
package com.obridex.video.model

data class TwilioVideoEligibilityRegistrationRequestDTO(
    val entityId: Long,
    val entityHash: String,
    val deviceToken: String,
    val appId: Int,
    val eligible: Boolean,
)
