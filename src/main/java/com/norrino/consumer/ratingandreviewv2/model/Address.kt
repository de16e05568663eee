/*
 * Holds a postal address in which every field is nullable, including the id.
 */
package com.norrino.consumer.ratingandreviewv2.model

data class Address(
    val addressId: Long?,
    val firstLine: String?,
    val city: String?,
    val regionId: String?,
    val countryId: String?,
    val postalCode: String?
)
