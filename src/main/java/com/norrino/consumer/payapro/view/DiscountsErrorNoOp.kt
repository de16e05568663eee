/*
 * A single shared no-argument callback whose invocation has no effect.
 */
package com.norrino.consumer.payapro.view

internal object DiscountsErrorNoOp : () -> Unit {
  override fun invoke() {
    // no op
  }
}
