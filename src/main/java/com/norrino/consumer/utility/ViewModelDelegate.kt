/*
 * Base for helpers that share a caller's coroutine scope and event flow. invoke must run first to
 * set both before afterInit runs, and sendEvent then emits events asynchronously in that scope.
 */
package com.norrino.consumer.utility

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

abstract class ViewModelDelegate<E> {

    protected lateinit var delegateScope: CoroutineScope
    private lateinit var events: MutableSharedFlow<E>

    operator fun invoke(scope: CoroutineScope, events: MutableSharedFlow<E>) {
        delegateScope = scope
        this.events = events
        afterInit()
    }

    open fun afterInit() {}

    /**
     * Calling this before invoke throws, because both lateinit fields are still unset.
     */
    fun sendEvent(event: E) {
        delegateScope.launch {
            events.emit(event)
        }
    }
}
