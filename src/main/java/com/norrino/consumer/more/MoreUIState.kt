/*
 * Immutable flags deciding which entries show; the signed-in view object may be null.
 */
package com.norrino.consumer.more

data class MoreUIState(
    val toggleSignedIn: MoreViewObject?,
    val toggleTestSettings: Boolean,
    val showShareButton: Boolean,
    val showAngiKeyButton: Boolean,
    val isUserCommAuthABTestGroup: Boolean,
    val showMyPros: Boolean,
    val showHomeMaintenancePlanner: Boolean,
)
