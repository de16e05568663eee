/*
 * Holds service price loading flags; the submit handlers reset only isLoading.
 */
package com.norrino.consumer.fixedpricepath.payment

data class ServicePriceLoadingState(
    val isLoading: Boolean,
    val showButtonSpinner: Boolean,
)
