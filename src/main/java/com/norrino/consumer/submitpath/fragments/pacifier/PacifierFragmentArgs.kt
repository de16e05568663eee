/*
 * Holds the two required arguments of the pacifier screen and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "categoryId" and "taskDescription". toBundle and
 * toSavedStateHandle write both keys. fromBundle and fromSavedStateHandle read them back and throw
 * IllegalArgumentException when a key is absent or holds null, so a built instance always has both
 * values.
 */
package com.norrino.consumer.submitpath.fragments.pacifier

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PacifierFragmentArgs(
  val categoryId: Long,
  val taskDescription: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("categoryId", this.categoryId)
    result.putString("taskDescription", this.taskDescription)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("categoryId", this.categoryId)
    result.set("taskDescription", this.taskDescription)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PacifierFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(PacifierFragmentArgs::class.java.classLoader)
      val __categoryId : Long
      if (bundle.containsKey("categoryId")) {
        // The presence check comes first because getLong would silently return 0 for an absent
        // key.
        __categoryId = bundle.getLong("categoryId")
      } else {
        throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
      }
      // Declared nullable because getString can return null even when the key exists.
      val __taskDescription : String?
      if (bundle.containsKey("taskDescription")) {
        __taskDescription = bundle.getString("taskDescription")
        if (__taskDescription == null) {
          throw IllegalArgumentException("Argument \"taskDescription\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"taskDescription\" is missing and does not have an android:defaultValue")
      }
      return PacifierFragmentArgs(__categoryId, __taskDescription)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PacifierFragmentArgs {
      // Nullable because a SavedStateHandle can store null under a key, which a Long argument does
      // not allow.
      val __categoryId : Long?
      if (savedStateHandle.contains("categoryId")) {
        __categoryId = savedStateHandle["categoryId"]
        if (__categoryId == null) {
          throw IllegalArgumentException("Argument \"categoryId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
      }
      val __taskDescription : String?
      if (savedStateHandle.contains("taskDescription")) {
        __taskDescription = savedStateHandle["taskDescription"]
        if (__taskDescription == null) {
          throw IllegalArgumentException("Argument \"taskDescription\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"taskDescription\" is missing and does not have an android:defaultValue")
      }
      // Both null checks above have passed, so the smart-cast non-null values build the instance.
      return PacifierFragmentArgs(__categoryId, __taskDescription)
    }
  }
}
