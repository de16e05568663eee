/*
 * Adapts a plain function to a LiveData Observer, passing each value to it unchanged.
 */
package com.norrino.consumer.submitpath.view.zipentry

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ZipEntryObserver(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers are equal when their wrapped functions are equal, and hashCode uses the same
     * function, so a new wrapper matches one already registered.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
