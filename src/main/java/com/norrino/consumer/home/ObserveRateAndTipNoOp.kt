/*
 * Does nothing when invoked; a stateless singleton usable wherever a no-argument Unit callback is
 * expected.
 */
package com.norrino.consumer.home

internal object ObserveRateAndTipNoOp : () -> Unit {
    override fun invoke() {
        // NoOp
    }
}
