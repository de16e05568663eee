/*
 * Builds one shared T lazily: the first getInstance call runs the creator under a lock, and every
 * later call returns that instance and ignores its arguments.
 */
package com.norrino.consumer.utility.singleton

/**
 * A singleton that takes six arguments
 */
open class SingletonHolderSix<out T : Any, in A, in B, in C, in D, in E, in F>(creator: (A, B, C, D, E, F) -> T) {
    private var creator: ((A, B, C, D, E, F) -> T)? = creator
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A, argTwo: B, argThree: C, argFour: D, argFive: E, argSix: F): T {
        // The unlocked fast path; @Volatile makes an instance stored under the lock visible here.
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            var newInstance = instance
            if (newInstance == null) {
                newInstance = creator!!(arg, argTwo, argThree, argFour, argFive, argSix)
                instance = newInstance
                // Dropping the creator lets anything it captured be freed.
                creator = null
            }
            newInstance
        }
    }
}
