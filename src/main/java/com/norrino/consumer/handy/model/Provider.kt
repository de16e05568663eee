/*
 * Pairs a ProviderDetails with a Float rating in one immutable value.
 */
package com.norrino.consumer.handy.model

data class Provider(
    val provider: ProviderDetails,
    val rating: Float
)
