package com.norrino.consumer.submitpath.home2020.more

/**
 * Renders the more menu UI
 */
interface HomeMoreView2020 {

    // region View State
    fun toggleSignedIn(moreVO: MoreViewObject)
    /**
     * The default presenter always passes false.
     */
    fun toggleTestSettings(show: Boolean)
    // endregion

    // region User Interaction

    //region Navigation
    fun launchSignInActivity()
    fun launchFavoriteProsActivity()
    fun launchDirectoryActivity()
    fun launchSettingsActivity()
    fun launchAreYouAQualityProWebview()
    fun launchAboutActivity()
    fun launchMessageNotificationsActivity()
    fun launchResetPasswordActivity()
    // endregion

    // region Logout Handling
    fun logOutClicked(logOutCallback: () -> Unit, stayLoggedInCallback: () -> Unit)
    fun onLoggedOut()
    // endregion
    // endregion
}
