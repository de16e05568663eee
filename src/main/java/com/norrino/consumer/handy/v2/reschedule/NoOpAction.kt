/*
 * Singleton () -> Unit callback whose invoke does nothing when called.
 */
package com.norrino.consumer.handy.v2.reschedule

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
