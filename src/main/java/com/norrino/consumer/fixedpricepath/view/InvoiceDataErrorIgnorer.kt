package com.norrino.consumer.fixedpricepath.view

// Errors while loading invoice data are deliberately ignored.
internal object InvoiceDataErrorIgnorer : (Throwable) -> Unit {
    /**
     * Nothing is logged either, so such failures leave no trace.
     */
    override fun invoke(throwable: Throwable) = Unit
}
