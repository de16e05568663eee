/*
 * Holds a provider's required id plus an optional alId and name.
 */
package com.norrino.consumer.ratingandreviewv2.model

data class ServiceProvider (val serviceProviderId: Long, val alId: Long?, val name: String?)
