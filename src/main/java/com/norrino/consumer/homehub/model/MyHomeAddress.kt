package com.norrino.consumer.homehub.model

import com.norrino.consumer.entity.ConsumerAddress

/**
 * Represents an address that is used in my home tab.
 */
data class MyHomeAddress(
    val address1: String,
    val address2: String?,
    val cty: String,
    val zipCode: String,
)

/**
 * Copies only these four fields; any other ConsumerAddress fields keep whatever ConsumerAddress()
 * sets them to.
 */
fun MyHomeAddress.toConsumerAddress(): ConsumerAddress {
    val address = ConsumerAddress()
    address.addr1 = address1
    address.addr2 = address2
    address.city = cty
    address.zip = zipCode

    return address
}
