/*
 * A singleton close action that does nothing when invoked.
 */
package com.norrino.consumer.fixedpricepath.payment

internal object EmptyPopupCloseXAction : Function0<Unit> {
    override fun invoke() {}
}
