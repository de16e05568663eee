/*
 * Immutable login prompt settings: Int title and subtitle, plus two visibility flags.
 */
package com.norrino.consumer.fixedpricepath.payment

data class LoginPromptState(
    val title: Int,
    val subtitle: Int,
    val showSubtitle: Boolean,
    val showTryAgainButton: Boolean
)
