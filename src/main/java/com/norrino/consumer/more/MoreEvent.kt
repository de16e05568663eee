/*
 * Lists the one-off actions a screen can emit for logout, sharing and opening other screens or web
 * pages. Each action except one is a data-free singleton, so a handler can match on type alone.
 * Only LogOutClicked carries data: the two callbacks for the user's choice.
 */
package com.norrino.consumer.more

sealed class MoreEvent {
    /**
     * Carries one callback for confirming logout and one for staying signed in, and the receiver
     * invokes whichever matches the user's choice.
     */
    data class LogOutClicked(
        val logOutCallback: () -> Unit,
        val stayLoggedInCallback: () -> Unit,
    ) : MoreEvent()

    /**
     * Emitted after logout has happened, as distinct from the click that asks for it.
     */
    object OnLoggedOut : MoreEvent()

    object ShowShareFragment : MoreEvent()

    object LaunchSignInActivity : MoreEvent()
    object LaunchMessageNotificationsActivity : MoreEvent()
    object LaunchResetPasswordActivity : MoreEvent()
    object LaunchPayments : MoreEvent()
    object LaunchDirectoryActivity : MoreEvent()

    object LaunchCostGuideActivity : MoreEvent()
    object LaunchFavoriteProsActivity : MoreEvent()

    object LaunchContactUs : MoreEvent()
    object LaunchFeedbackForm : MoreEvent()
    object LaunchAngiKeyMembership : MoreEvent()
    object LaunchAngiKeyMembershipNative : MoreEvent()
    object LaunchAreYouAQualityProWebView : MoreEvent()
    object LaunchAlDirectoryWebView : MoreEvent()

    object OpenAngiWebsiteActivity : MoreEvent()
    object LaunchAboutActivity : MoreEvent()
    object LaunchPaymentMethodActivity : MoreEvent()
    object LaunchSettingsActivity : MoreEvent()

    object LaunchHomeMaintenancePlanner : MoreEvent()
    object LaunchMyPros : MoreEvent()
    object LaunchManageMembership : MoreEvent()
    object LaunchAccountManagementWebActivity : MoreEvent()
}
