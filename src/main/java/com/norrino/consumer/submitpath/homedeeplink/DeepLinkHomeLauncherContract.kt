/*
 * Pairs the deep-link launcher's view and presenter. The presenter decides where a link goes and
 * logs the launch, and the view carries out the navigation.
 */
package com.norrino.consumer.submitpath.homedeeplink

import android.net.Uri
import com.norrino.consumer.mvp.ViewPresenter

interface DeepLinkHomeLauncherContract {
    interface View {
        fun launchHomePage()
        fun launchReferredIntent(referralCode: String, referrerId: String)
    }

    interface Presenter : ViewPresenter {
        fun handleTaskLink(uri: Uri)
        fun logRepeatedDeepLinkEvent(uri: String, repeated: Boolean)
    }
}
