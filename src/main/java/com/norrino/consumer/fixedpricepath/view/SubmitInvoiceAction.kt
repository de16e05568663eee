/*
 * Captures an invoice status and an optional template id at construction and, when run, asks the
 * presenter to submit the invoice with them.
 */
package com.norrino.consumer.fixedpricepath.view

import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus

internal class SubmitInvoiceAction(
    private val presenter: PaymentInfoPresenter,
    private val startingInvoiceStatus: HandyInvoiceStatus,
    private val templateId: Int?,
) : () -> Unit {
    override fun invoke() {
        presenter.submitInvoice(startingInvoiceStatus, templateId)
    }
}
