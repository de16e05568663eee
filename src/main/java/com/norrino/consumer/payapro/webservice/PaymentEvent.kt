/*
 * Pairs two payment events with their string values.
 */
package com.norrino.consumer.payapro.webservice

enum class PaymentEvent(val value: String) {

    STATUS_UPDATE("payment_status_update"),
    DECLINED("CONSUMER_DECLINED")
}
