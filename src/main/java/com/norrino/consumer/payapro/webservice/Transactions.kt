/*
 * Groups two required, non-null string lists: customerPaid and credits.
 */
package com.norrino.consumer.payapro.webservice

data class Transactions(
    val customerPaid: List<String>,
    val credits: List<String>
)
