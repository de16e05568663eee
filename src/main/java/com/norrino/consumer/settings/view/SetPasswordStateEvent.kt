/*
 * Defines the closed set of one-off events for the set-password screen: password update and reset
 * outcomes, closing the activity, and a redirect to login carrying an optional email.
 */
package com.norrino.consumer.settings.view

internal sealed class SetPasswordStateEvent {
    object UpdatePasswordSuccess : SetPasswordStateEvent()
    object UpdatePasswordFailure : SetPasswordStateEvent()
    object FinishActivity : SetPasswordStateEvent()
    data class NavigateToLoginActivityFromBadDeepLink(val email: String?) : SetPasswordStateEvent()
    object ResetPasswordSuccess : SetPasswordStateEvent()
    object ResetPasswordFailure : SetPasswordStateEvent()
}
