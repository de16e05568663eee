/*
 * A zero-argument function object whose every invocation returns false.
 */
package com.obridex.androidmessaging.v2.inbox.ui.viewmodel

internal object AlwaysFalse : () -> Boolean {
    override fun invoke(): Boolean = false
}
