/*
 * Enumerates payment info statuses with their string forms.
 */
package com.norrino.consumer.submitpath.home2020.model

enum class PaymentInfoStatus(val value:String) {
    ConsumerDeclined(value = "Consumer_Declined");
}
