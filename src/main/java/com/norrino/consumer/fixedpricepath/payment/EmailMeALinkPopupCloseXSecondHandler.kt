/*
 * Sends the same close-X event as EmailMeALinkPopupCloseXHandler to the payment view model.
 */
package com.norrino.consumer.fixedpricepath.payment

internal class EmailMeALinkPopupCloseXSecondHandler(
    private val fragment: PaymentInfoRedesignFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.paymentViewModel.onEvent(PaymentInfoEvent.OnEmailMeALinkPopupCloseXButtonClicked)
    }
}
