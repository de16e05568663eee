/*
 * Lazily creates a single instance with double-checked locking. The volatile field is first read
 * without a lock; only when it is null does the holder synchronize, check again, call the creator
 * once and then drop the creator.
 */
package com.obridex.androidmessaging.manager

/**
 * NoArgSingletonHolder.kt
 * Provides a class to handle singleton implementation.
 */
open class NoArgSingletonHolder<out T : Any>(creator: () -> T) {
  private var creator: (() -> T)? = creator
  @Volatile private var instance: T? = null

  fun getInstance(): T {
    val checkInstance = instance
    if (checkInstance != null) {
      return checkInstance
    }

    return synchronized(this) {
      val checkInstanceAgain = instance
      if (checkInstanceAgain != null) {
        checkInstanceAgain
      } else {
        val created = creator!!()
        instance = created
        creator = null
        created
      }
    }
  }
}
