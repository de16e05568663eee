/*
 * View contract the presenter drives: switches tabs and returns a Boolean, opens payment or login
 * screens, and shows a popup.
 */
package com.norrino.consumer.bottomnav

import android.os.Bundle

import androidx.lifecycle.LifecycleOwner

interface BottomNavView : LifecycleOwner {
    fun navigateToTab(state: BottomNavigationView2020.State, args: Bundle? = null): Boolean
    fun navigateToPaymentMethod()
    fun navigateToLoginActivityFromFailedCommAuthUrlDeepLink()
    fun showMyHomeLandingPopup()
}
