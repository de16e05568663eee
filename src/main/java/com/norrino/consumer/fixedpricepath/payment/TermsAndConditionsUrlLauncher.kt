package com.norrino.consumer.fixedpricepath.payment

import com.norrino.consumer.chrome.ExternalWebViewManager

internal class TermsAndConditionsUrlLauncher(
    private val state: TermsAndConditionsState,
    private val fragment: PaymentInfoRedesignFragment,
) : Function0<Unit> {
    override fun invoke() {
        // requireContext throws if the fragment is not attached when the click lands.
        ExternalWebViewManager.launchUrl(state.termsAndConditionsUrl, fragment.requireContext())
    }
}
