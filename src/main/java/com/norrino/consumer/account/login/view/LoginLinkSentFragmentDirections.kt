/*
 * Gives the login-link-sent page its navigation actions by delegating to the shared
 * LoginNavigationDirections global actions. Both default to exiting on back. The private
 * constructor leaves the companion functions as the only entry points.
 */
package com.norrino.consumer.account.login.view

import androidx.navigation.NavDirections

import com.norrino.consumer.LoginNavigationDirections

class LoginLinkSentFragmentDirections private constructor() {
    companion object {
        fun globalNavigateToLoginEmailCapture(exitOnBack: Boolean = true, isFromExpiredDeepLink: Boolean = false): NavDirections =
            LoginNavigationDirections.globalNavigateToLoginEmailCapture(exitOnBack, isFromExpiredDeepLink)

        fun globalNavigateToLoginMethod(exitOnBack: Boolean = true): NavDirections =
            LoginNavigationDirections.globalNavigateToLoginMethod(exitOnBack)
    }
}
