package com.norrino.consumer.myprojects

/**
 * Wraps a lambda method into a [Runnable]
 */
internal class FunctionRunnable(private val function: () -> Unit): Runnable {
    /**
     * Runs the wrapped function on the calling thread; its exceptions propagate unchanged.
     */
    override fun run() {
        function.invoke()
    }
}
