/*
 * Uses the same double-checked lazy creation, but the creator takes an argument. Only the argument
 * from the call that creates the instance is used; later arguments are ignored and the cached
 * instance is returned.
 */
package com.obridex.androidmessaging.manager

/*
* Singleton implementation helper class for instantiation optimization.
*/
open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
  private var creator: ((A) -> T)? = creator
  @Volatile private var instance: T? = null

  fun getInstance(arg: A): T {
    val checkInstance = instance
    if (checkInstance != null) {
      return checkInstance
    }

    return synchronized(this) {
      val checkInstanceAgain = instance
      if (checkInstanceAgain != null) {
        checkInstanceAgain
      } else {
        val created = creator!!(arg)
        instance = created
        creator = null
        created
      }
    }
  }
}
