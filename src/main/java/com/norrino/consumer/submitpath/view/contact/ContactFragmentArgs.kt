/*
 * Carries the isIACOptInTest flag for the contact screen through a Bundle or a SavedStateHandle
 * under one key. Both readers default to false when the key is absent, so an args object written
 * by either writer reads back unchanged.
 */
package com.norrino.consumer.submitpath.view.contact

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ContactFragmentArgs(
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
    public fun fromBundle(bundle: Bundle): ContactFragmentArgs {
      // The class loader is set before reading, although a boolean needs no class resolution.
      bundle.setClassLoader(ContactFragmentArgs::class.java.getClassLoader())
      val __isIACOptInTest : Boolean
      if (bundle.containsKey("isIACOptInTest")) {
        __isIACOptInTest = bundle.getBoolean("isIACOptInTest")
      } else {
        // Missing means not opted in, matching the constructor default.
        __isIACOptInTest = false
      }
      return ContactFragmentArgs(__isIACOptInTest)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ContactFragmentArgs {
      val __isIACOptInTest : Boolean?
      if (savedStateHandle.contains("isIACOptInTest")) {
        __isIACOptInTest = savedStateHandle["isIACOptInTest"]
        // A present but null value throws, since the flag cannot be null.
        if (__isIACOptInTest == null) {
          throw IllegalArgumentException("Argument \"isIACOptInTest\" of type boolean does not support null values")
        }
      } else {
        __isIACOptInTest = false
      }
      return ContactFragmentArgs(__isIACOptInTest)
    }
  }
}
