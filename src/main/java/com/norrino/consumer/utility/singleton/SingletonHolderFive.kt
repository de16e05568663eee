/*
 * Lazily builds and caches one T from five arguments with double-checked locking, and
 * clearInstance drops the cache so the next getInstance runs the creator again.
 */
package com.norrino.consumer.utility.singleton

/**
 * A singleton that takes five arguments
 */
open class SingletonHolderFive<out T : Any, in A, in B, in C, in D, in E>(creator: (A, B, C, D, E) -> T) {
    private var creator: ((A, B, C, D, E) -> T)? = creator
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A, argTwo: B, argThree: C, argFour: D, argFive: E): T {
        // This volatile read lets later calls skip the lock, and their arguments are then ignored.
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            var newInstance = instance
            if (newInstance == null) {
                // The creator is kept after use, so it can rebuild the instance with fresh
                // arguments after clearInstance.
                newInstance = creator!!(arg, argTwo, argThree, argFour, argFive)
                instance = newInstance
            }
            newInstance
        }
    }

    fun clearInstance() {
        instance = null
    }
}
