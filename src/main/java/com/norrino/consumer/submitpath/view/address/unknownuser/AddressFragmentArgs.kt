/*
 * Moves the single isIACOptInTest navigation flag into and out of a Bundle or a SavedStateHandle,
 * using the same string key both ways. On either read path, a missing key falls back to false, the
 * same as the constructor default, so anything written by toBundle or toSavedStateHandle reads
 * back equal.
 */
package com.norrino.consumer.submitpath.view.address.unknownuser

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class AddressFragmentArgs(
  public val isIACOptInTest: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isIACOptInTest", this.isIACOptInTest)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isIACOptInTest", this.isIACOptInTest)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddressFragmentArgs {
      // The class loader is set before any read, as it would be for Parcelable arguments, though
      // only a boolean is read here.
      bundle.setClassLoader(AddressFragmentArgs::class.java.getClassLoader())
      val __isIACOptInTest : Boolean
      if (bundle.containsKey("isIACOptInTest")) {
        __isIACOptInTest = bundle.getBoolean("isIACOptInTest")
      } else {
        // An absent key is treated as not opted in rather than as an error.
        __isIACOptInTest = false
      }
      return AddressFragmentArgs(__isIACOptInTest)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddressFragmentArgs {
      val __isIACOptInTest : Boolean?
      if (savedStateHandle.contains("isIACOptInTest")) {
        __isIACOptInTest = savedStateHandle["isIACOptInTest"]
        // A key that is present but holds null is rejected instead of defaulted, because the
        // constructor takes a non-null Boolean.
        if (__isIACOptInTest == null) {
          throw IllegalArgumentException("Argument \"isIACOptInTest\" of type boolean does not support null values")
        }
      } else {
        __isIACOptInTest = false
      }
      return AddressFragmentArgs(__isIACOptInTest)
    }
  }
}
