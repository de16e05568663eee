package com.norrino.consumer.fixedpricepath.model

import com.norrino.consumer.webservice.task.Task

/** What the pricing details overlay shows at once: the task, its invoice and the answered interview. */
data class PricingDetailsDataWrapper(
    val task: Task?,
    val invoiceStatus: HandyInvoiceStatus?,
    val taskInterview: HandyTaskInterview?
)
