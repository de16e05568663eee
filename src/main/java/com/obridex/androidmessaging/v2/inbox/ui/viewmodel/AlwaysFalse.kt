package com.obridex.androidmessaging.v2.inbox.ui.viewmodel

/**
 * Shared predicate for any () -> Boolean slot; it always answers false.
 */
private object AlwaysFalse : () -> Boolean {
    override fun invoke(): Boolean = false
}
