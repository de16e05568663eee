/*
 * Carries the two integer resource IDs the error screen takes as navigation arguments, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "errorMessageResource"
 * and "callNumberResource". Both readers fall back to the constructor's defaults when a key is
 * absent: 0 for the message, meaning none, and new_project_manual_result_phone for the call
 * number.
 */
package com.norrino.consumer.submitpath.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.consumer.R

data class NewProjectErrorResultFragmentArgs(
  val errorMessageResource: Int = 0,
  val callNumberResource: Int = R.string.new_project_manual_result_phone
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("errorMessageResource", this.errorMessageResource)
    result.putInt("callNumberResource", this.callNumberResource)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("errorMessageResource", this.errorMessageResource)
    result.set("callNumberResource", this.callNumberResource)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NewProjectErrorResultFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any values are read.
      bundle.classLoader = NewProjectErrorResultFragmentArgs::class.java.classLoader
      val __errorMessageResource : Int
      // containsKey is checked so that a missing key gets its declared default. getInt alone would
      // return 0, which is wrong for the call number, whose default is a real string resource.
      if (bundle.containsKey("errorMessageResource")) {
        __errorMessageResource = bundle.getInt("errorMessageResource")
      } else {
        __errorMessageResource = 0
      }
      val __callNumberResource : Int
      if (bundle.containsKey("callNumberResource")) {
        __callNumberResource = bundle.getInt("callNumberResource")
      } else {
        __callNumberResource = R.string.new_project_manual_result_phone
      }
      return NewProjectErrorResultFragmentArgs(__errorMessageResource, __callNumberResource)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewProjectErrorResultFragmentArgs {
      val __errorMessageResource : Int?
      if (savedStateHandle.contains("errorMessageResource")) {
        // A key that is present but holds null throws here, while a key that is absent falls back
        // to the default.
        __errorMessageResource = savedStateHandle["errorMessageResource"]
        if (__errorMessageResource == null) {
          throw IllegalArgumentException("Argument \"errorMessageResource\" of type reference does not support null values")
        }
      } else {
        __errorMessageResource = 0
      }
      val __callNumberResource : Int?
      if (savedStateHandle.contains("callNumberResource")) {
        __callNumberResource = savedStateHandle["callNumberResource"]
        if (__callNumberResource == null) {
          throw IllegalArgumentException("Argument \"callNumberResource\" of type reference does not support null values")
        }
      } else {
        __callNumberResource = R.string.new_project_manual_result_phone
      }
      return NewProjectErrorResultFragmentArgs(__errorMessageResource, __callNumberResource)
    }
  }
}
