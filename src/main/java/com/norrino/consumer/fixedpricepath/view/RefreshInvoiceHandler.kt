/*
 * Retry callback that asks the view model to refresh the invoice from the server, passing true.
 */
package com.norrino.consumer.fixedpricepath.view

internal class RefreshInvoiceHandler(
    private val fragment: PaymentInfoFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.refreshInvoiceFromServer(true)
    }
}
