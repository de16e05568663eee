package com.norrino.consumer.fixedpricepath.model

import com.norrino.consumer.webservice.task.Task

/** What the payment info screen shows at once: the task, both invoices and the membership choice. */
data class PaymentInfoDataWrapper(
    val task: Task,
    val invoiceStatus: HandyInvoiceStatus,
    val memberInvoiceStatus: HandyInvoiceStatus?,
    val purchasePlanTemplate: PurchasePlanTemplate?,
    val membershipOptIn: Boolean?
)
