/*
 * Defaults allow building it empty: null token, not eligible.
 */
package com.obridex.video.model

data class TwilioVideoEligibilityRegistrationResponseDTO(
    val deviceToken: String? = null,
    val eligible: Boolean = false,
)
