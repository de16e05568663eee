/*
 * Wraps a function taking Any? as an androidx Observer whose equality and hash code follow the
 * wrapped function, so two adapters around the same function count as the same observer, as when
 * removing one.
 */
package com.norrino.consumer.fixedpricepath.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        val otherAsObserver = other as? Observer<*>
        if (otherAsObserver != null && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: Any?) = function.invoke(t)
}
