/*
 * Routes a deep link either to the referral flow or to the home page, and logs each launch for the
 * activity.
 */
package com.norrino.consumer.submitpath.homedeeplink

import android.net.Uri
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.appproperty.isReferralsLinksKillSwitchEnabled
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.utility.SafeLet
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger

class DeepLinkHomeLauncherPresenter(val view: DeepLinkHomeLauncherContract.View,
                                    private val eventLogger: EventLogger,
                                    val appPropertyManager: AppPropertyManager,
                                    val abTestManager: ABTestManager) : RxLifecycleAwarePresenter(), DeepLinkHomeLauncherContract.Presenter {

    /**
     * The path must match as a whole: "/referral/" followed by word characters, dots or hyphens.
     * For example, "/referral/abc-1" matches, while "/referral/abc/x" does not.
     */
    private val referralMatcher = "^/referral/[\\w\\d_.-]+".toRegex()

    override fun onViewCreated() {
        super.onViewCreated()
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
    }

    override fun handleTaskLink(uri: Uri) {

        // A null path makes this comparison false, so the referral branch needs both a matching
        // path and the kill-switch property set to true.
        if (uri.path?.matches(referralMatcher) == true &&
            appPropertyManager.isReferralsLinksKillSwitchEnabled) {

            // Save AB Test Variation
            abTestManager.saveOverride(
                ABTests.referralsTest.copy(chosenCondition = 1)
            )

            // For a matched path, the last segment is the code, so "/referral/abc" gives "abc".
            // referrerId comes from the query and is null when absent, and when safeLet yields
            // null the home page is launched instead.
            SafeLet.safeLet(
                uri.pathSegments.last(),
                uri.getQueryParameter("referrerId")
            ) {
                    referralCode, referrerId -> view.launchReferredIntent(referralCode, referrerId)

            } ?: view.launchHomePage()
        } else {
            view.launchHomePage()
        }
    }

    override fun logRepeatedDeepLinkEvent(uri: String, repeated: Boolean) {
        // repeated is computed by the activity from the URI stored in shared preferences.
        eventLogger.event("Referral Link App Launch", mapOf("referralUri" to uri, "referralRepeated" to repeated))
    }
}
