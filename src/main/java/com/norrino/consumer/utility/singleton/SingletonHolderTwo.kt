/*
 * Lazily builds one T from two arguments with double-checked locking, and there is no reset, so
 * the first instance stays for the holder's lifetime.
 */
package com.norrino.consumer.utility.singleton

/**
 * A singleton that takes two arguments
 */
open class SingletonHolderTwo<out T : Any, in A, in B>(creator: (A, B) -> T) {
    private var creator: ((A, B) -> T)? = creator
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A, argTwo: B): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            var newInstance = instance
            if (newInstance == null) {
                newInstance = creator!!(arg, argTwo)
                instance = newInstance
                // Dropping the creator releases what its lambda captured, and it is not called
                // again because instance is private and never set back to null here.
                creator = null
            }
            newInstance
        }
    }
}
