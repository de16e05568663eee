/*
 * Carries two navigation arguments for a payment info screen, a deep-link flag and a nullable URL,
 * and converts them to and from a Bundle or a SavedStateHandle under the keys "isFromDeepLink" and
 * "deepLinkUrl". Both readers fall back to false and an empty string when a key is absent,
 * matching the constructor defaults.
 */
package com.norrino.consumer.fixedpricepath.payment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class PaymentInfoRedesignFragmentArgs(
  public val isFromDeepLink: Boolean = false,
  public val deepLinkUrl: String? = "",
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFromDeepLink", this.isFromDeepLink)
    result.putString("deepLinkUrl", this.deepLinkUrl)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFromDeepLink", this.isFromDeepLink)
    result.set("deepLinkUrl", this.deepLinkUrl)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PaymentInfoRedesignFragmentArgs {
      bundle.setClassLoader(PaymentInfoRedesignFragmentArgs::class.java.getClassLoader())
      val __isFromDeepLink : Boolean
      if (bundle.containsKey("isFromDeepLink")) {
        __isFromDeepLink = bundle.getBoolean("isFromDeepLink")
      } else {
        __isFromDeepLink = false
      }
      val __deepLinkUrl : String?
      if (bundle.containsKey("deepLinkUrl")) {
        // A key present with a null value yields a null URL, not the empty default, so absent and
        // null stay distinct.
        __deepLinkUrl = bundle.getString("deepLinkUrl")
      } else {
        __deepLinkUrl = ""
      }
      return PaymentInfoRedesignFragmentArgs(__isFromDeepLink, __deepLinkUrl)
    }

    @JvmStatic
    public
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentInfoRedesignFragmentArgs {
      val __isFromDeepLink : Boolean?
      if (savedStateHandle.contains("isFromDeepLink")) {
        __isFromDeepLink = savedStateHandle["isFromDeepLink"]
        // Unlike the Bundle path, a stored null flag is rejected here, because the Boolean
        // property cannot hold null.
        if (__isFromDeepLink == null) {
          throw IllegalArgumentException("Argument \"isFromDeepLink\" of type boolean does not support null values")
        }
      } else {
        __isFromDeepLink = false
      }
      val __deepLinkUrl : String?
      if (savedStateHandle.contains("deepLinkUrl")) {
        // As in fromBundle, an explicitly stored null is kept as null.
        __deepLinkUrl = savedStateHandle["deepLinkUrl"]
      } else {
        __deepLinkUrl = ""
      }
      return PaymentInfoRedesignFragmentArgs(__isFromDeepLink, __deepLinkUrl)
    }
  }
}
