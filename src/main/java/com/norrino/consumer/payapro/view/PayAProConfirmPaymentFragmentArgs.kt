/*
 * Carries the confirm-payment screen's single argument, fromDeepLink, to and from a Bundle or a
 * SavedStateHandle under the same key. Reading from either source falls back to false when the key
 * is absent. A SavedStateHandle that holds the key with a null value is rejected with
 * IllegalArgumentException.
 */
package com.norrino.consumer.payapro.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class PayAProConfirmPaymentFragmentArgs(
  public val fromDeepLink: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("fromDeepLink", this.fromDeepLink)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromDeepLink", this.fromDeepLink)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PayAProConfirmPaymentFragmentArgs {
      // The bundle is given this class's loader before anything is read, so it can unparcel its
      // contents.
      bundle.classLoader = PayAProConfirmPaymentFragmentArgs::class.java.classLoader
      val __fromDeepLink : Boolean
      if (bundle.containsKey("fromDeepLink")) {
        __fromDeepLink = bundle.getBoolean("fromDeepLink")
      } else {
        __fromDeepLink = false
      }
      return PayAProConfirmPaymentFragmentArgs(__fromDeepLink)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PayAProConfirmPaymentFragmentArgs {
      // The value is nullable here so that a stored null can be told apart from a missing key,
      // which becomes false.
      val __fromDeepLink : Boolean?
      if (savedStateHandle.contains("fromDeepLink")) {
        __fromDeepLink = savedStateHandle["fromDeepLink"]
        if (__fromDeepLink == null) {
          throw IllegalArgumentException("Argument \"fromDeepLink\" of type boolean does not support null values")
        }
      } else {
        __fromDeepLink = false
      }
      return PayAProConfirmPaymentFragmentArgs(__fromDeepLink)
    }
  }
}
