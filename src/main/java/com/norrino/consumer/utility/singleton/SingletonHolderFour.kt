/*
 * Lazily builds and caches one T from four arguments, taking the lock only while no instance
 * exists, and clearInstance allows a rebuild.
 */
package com.norrino.consumer.utility.singleton

/**
 * A singleton that takes four arguments
 */
open class SingletonHolderFour<out T : Any, in A, in B, in C, in D>(creator: (A, B, C, D) -> T) {
    private var creator: ((A, B, C, D) -> T)? = creator
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A, argTwo: B, argThree: C, argFour: D): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            // Rechecks under the lock, so that threads that both passed the unlocked check create
            // only one instance.
            var newInstance = instance
            if (newInstance == null) {
                newInstance = creator!!(arg, argTwo, argThree, argFour)
                instance = newInstance
            }
            newInstance
        }
    }

    fun clearInstance() {
        instance = null
    }
}
