package com.norrino.consumer.projectsredesign.rateandtip

/**
 * The dedicated-pro part of a rating: whether the choice was offered, what the user picked, and
 * whether saving that pro preference succeeded.
 */
data class DedicatedProEvent(
    val isEnabled: Boolean,
    val isPreferenceProSuccess: Boolean,
    val keepPro: Boolean,
    val requestNewPro: Boolean,
)
