/*
 * Sealed set of singleton loading states: full, price start, price end and idle.
 */
package com.norrino.consumer.membershippos

sealed class LoadingState {
    object FullLoading: LoadingState()

    object PriceLoading: LoadingState()
    object PriceLoadingEnd: LoadingState()

    object Idle: LoadingState()
}
