/*
 * Defines the one-off events the invite screen's view model emits for its screen to act on. Data
 * classes carry errors, overlay amounts and share text, and singletons request navigation or
 * alerts.
 */
package com.norrino.consumer.referralsandcredits

sealed class InviteAFriendStateEvent {
    data class ShowNetworkError(val throwable: Throwable, val errorText: String) : InviteAFriendStateEvent()
    data class ShowUnknownUserOverlay(val amount: String): InviteAFriendStateEvent()
    data class ShowShareSheet(val text: String): InviteAFriendStateEvent()

    object CloseActivity : InviteAFriendStateEvent()
    object LaunchCreateAccount : InviteAFriendStateEvent()
    object LaunchLoginActivity : InviteAFriendStateEvent()
    object LaunchEditProfileActivity : InviteAFriendStateEvent()
    object ShowCompleteConsumerInformationAlert : InviteAFriendStateEvent()
}
