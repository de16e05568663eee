/*
 * Click callback that ignores the selected time and does nothing.
 */
package com.norrino.consumer.fixedpricepath.flexscheduling

internal object CacheItemToDefaultHandler : (TimeSelectionViewObject) -> Unit {
    override fun invoke(timeSelection: TimeSelectionViewObject) {
        // no-op
    }
}
