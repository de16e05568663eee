/*
 * Strips the referral code and referrer id extras from the intent, then hands both values to the
 * home view model.
 */
package com.norrino.consumer.home

import android.content.Intent

internal class ReferralDeepLinkHandler(private val intent: Intent, private val fragment: HomeFragment) : (String, String) -> Unit {
    override fun invoke(referralCode: String, referrerId: String) {
        // Consume the referral extras before handling the deep link
        intent.removeExtra("REFERRALCODE")
        intent.removeExtra("REFERRERID")

        fragment.homeViewModel.onReferredDeepLink(referralCode, referrerId)
    }
}
