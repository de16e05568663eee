/*
 * Sealed, so the five nested types are the whole set and a Kotlin when over an event can cover
 * them all without else; the two objects carry no data.
 */
package com.norrino.consumer.account.login.view

import com.norrino.consumer.entity.Consumer

/** One-off events of the welcome-back sign-in screen. */
sealed class WelcomeBackScreenStateEvent {
    object ShowEmailSentPopup : WelcomeBackScreenStateEvent()
    data class LoginSucceeded(val consumer: Consumer, val isSameUser: Boolean) : WelcomeBackScreenStateEvent()
    data class LoginError(val throwable: Throwable) : WelcomeBackScreenStateEvent()
    object FinishActivity : WelcomeBackScreenStateEvent()
    data class PrePopulateUsername(val username: String) : WelcomeBackScreenStateEvent()
}
