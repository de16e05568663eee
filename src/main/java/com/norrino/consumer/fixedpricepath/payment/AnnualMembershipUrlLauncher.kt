/*
 * Hands the annual membership URL from the terms state to ExternalWebViewManager.launchUrl when
 * invoked.
 */
package com.norrino.consumer.fixedpricepath.payment

import com.norrino.consumer.chrome.ExternalWebViewManager

internal class AnnualMembershipUrlLauncher(
    private val state: TermsAndConditionsState,
    private val fragment: PaymentInfoRedesignFragment,
) : Function0<Unit> {
    override fun invoke() {
        // requireContext throws if the fragment is detached.
        ExternalWebViewManager.launchUrl(state.annualMembershipUrl, fragment.requireContext())
    }
}
