/*
 * Lists the states a provider transaction can be in, with UNKNOWN first.
 */
package com.norrino.consumer.fixedpricepath.model

enum class ProviderTransStatus {
    UNKNOWN,
    PENDING,
    BOOKED,
    CURRENT,
    CANCELLED,
    STOPPED
}
