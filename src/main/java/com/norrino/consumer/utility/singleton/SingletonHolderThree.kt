/*
 * Lazily builds and caches one T from three arguments with double-checked locking, and
 * clearInstance allows a rebuild.
 */
package com.norrino.consumer.utility.singleton

/**
 * A singleton that takes three arguments
 */
open class SingletonHolderThree<out T : Any, in A, in B, in C>(creator: (A, B, C) -> T) {
    private var creator: ((A, B, C) -> T)? = creator
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A, argTwo: B, argThree: C): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            var newInstance = instance
            if (newInstance == null) {
                newInstance = creator!!(arg, argTwo, argThree)
                instance = newInstance
            }
            newInstance
        }
    }

    /**
     * Because the creator is kept, the next getInstance builds a new instance from that call's
     * arguments.
     */
    fun clearInstance() {
        instance = null
    }
}
