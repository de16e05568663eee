/*
 * Carries a provider's spId, originating platform, enabled flag and status string together.
 */
package com.norrino.consumer.payapro.webservice

data class ProviderEnabledResponse(
    val spId:String,
    val originatingPlatform:String,
    val enabled:Boolean,
    val status:String
)
