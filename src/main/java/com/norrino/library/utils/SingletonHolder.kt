/*
 * Holds one lazily created instance, built from the first call's argument under double-checked
 * locking.
 */
package com.norrino.library.utils

open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                // Releases the creator and whatever it captures; the arguments of later calls are
                // ignored because the instance already exists.
                creator = null
                created
            }
        }
    }
}
