/*
 * Defines the closed set of navigation outcomes that deep-link handling can emit, each naming a
 * destination or action and, where needed, carrying its data. Being sealed, it lets a consumer
 * branch over every case in an exhaustive when.
 */
package com.norrino.consumer.splashscreen

import android.net.Uri
import android.os.Bundle

sealed class DeepLinkEvent {
    /**
     * Cases without data are singleton objects, so one shared instance stands for each.
     */
    object LaunchCostGuideDeepLinkLauncherActivity: DeepLinkEvent()
    object LaunchDeepLinkHomeLauncherActivity: DeepLinkEvent()
    object LaunchDirectoryWebview: DeepLinkEvent()
    object LaunchResetPasswordActivity: DeepLinkEvent()
    object LaunchDeepLinkTaskLauncherActivity: DeepLinkEvent()
    object LaunchFavoriteProsActivity: DeepLinkEvent()
    object LaunchMyPros: DeepLinkEvent()
    object LaunchDeepLinkCategoryActivity: DeepLinkEvent()
    object LaunchExtLinkActivity: DeepLinkEvent()
    object LaunchSeasonalRemindersActivity: DeepLinkEvent()
    object LaunchHomeMaintenancePlanner: DeepLinkEvent()
    object LaunchResponsysDeepLinkActivity: DeepLinkEvent()
    object LaunchAngiKeyActivity: DeepLinkEvent()
    object LaunchShortLinkActivity: DeepLinkEvent()
    object LaunchStartPageActivity: DeepLinkEvent()
    object LaunchPromoCodeActivity: DeepLinkEvent()
    /**
     * Pairs a DeepLinkViewModel direction with an optional link that defaults to null.
     */
    data class LaunchDefaultActivity(val direction: DeepLinkViewModel.DeepLinkDirection, val deepLink: String? = null): DeepLinkEvent()
    data class LaunchHomeActivity(val extras: Bundle? = null) : DeepLinkEvent()
    data class LaunchInviteAFriendBackStack(val singleUseDeepLink: Boolean) : DeepLinkEvent()
    data class LaunchSetPasswordActivity(val singleUseDeepLink: Boolean) : DeepLinkEvent()
    data class LaunchVerificationScreen(val deepLink: String?) : DeepLinkEvent()
    data class LaunchInbox(val deepLink: String? = null) : DeepLinkEvent()
    data class SendGetRequestToWebUrl(val url: String?) : DeepLinkEvent()
    data class HandleUnsupportedLink(val url: String?) : DeepLinkEvent()
    /**
     * Both fields are required, so the login state must be known when this is built.
     */
    data class LaunchPaymentMethod(val isLoggedIn: Boolean, val deepLink: String) : DeepLinkEvent()
    /**
     * Carries a parsed Uri, while the other cases pass links as strings.
     */
    data class AttemptDeepLinkDirectly(val deepLink: Uri?) : DeepLinkEvent()
    data class AttemptDeepLinkRelaunchSplash(val deepLink: String?) : DeepLinkEvent()
    /**
     * Unlike the other url-carrying cases, this url is non-null.
     */
    data class LaunchCompanyListWebview(val url: String) : DeepLinkEvent()
}
