/*
 * Names two pay-pro kinds, HA_PAY and PAY_FOR_ALL, carrying no data.
 */
package com.norrino.consumer.payment

enum class PayProType{
    HA_PAY, PAY_FOR_ALL
}
