/*
 * Holds the one required argument, an UnreviewedPro, and converts it to and from a Bundle or a
 * SavedStateHandle under the key "unreviewedPro". The writers store it as Parcelable when the
 * class implements Parcelable, else as Serializable, else they throw. The readers reject a missing
 * key and a null value with IllegalArgumentException. toBundle pairs with fromBundle and
 * toSavedStateHandle with fromSavedStateHandle.
 */
package com.belnomex.feature.reviews.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belnomex.feature.reviews.data.model.UnreviewedPro
import java.io.Serializable

data class WriteProReviewFragmentArgs(
  val unreviewedPro: UnreviewedPro
) : NavArgs {
  /**
   * Used by WriteProReviewFormDialog.show to build the dialog's arguments.
   */
  fun toBundle(): Bundle {
    val __result = Bundle()
    // The test is on the class, not the instance, so the same branch is taken for every value;
    // Parcelable wins when both interfaces apply.
    if (Parcelable::class.java.isAssignableFrom(UnreviewedPro::class.java)) {
      __result.putParcelable("unreviewedPro", this.unreviewedPro as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UnreviewedPro::class.java)) {
      __result.putSerializable("unreviewedPro", this.unreviewedPro as Serializable)
    } else {
      throw UnsupportedOperationException(UnreviewedPro::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The Bundle holds exactly one entry.
    return __result
  }

  /**
   * Makes the same type choice as toBundle, but stores the value in a SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(UnreviewedPro::class.java)) {
      __result.set("unreviewedPro", this.unreviewedPro as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UnreviewedPro::class.java)) {
      __result.set("unreviewedPro", this.unreviewedPro as Serializable)
    } else {
      throw UnsupportedOperationException(UnreviewedPro::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WriteProReviewFragmentArgs {
      // The class loader is set so that a Parcelable of an app class can be read back from the
      // Bundle.
      bundle.setClassLoader(WriteProReviewFragmentArgs::class.java.classLoader)
      val __key: String
      __key = "unreviewedPro"
      // An absent key is reported here, and a null value further down.
      if (!bundle.containsKey(__key)) {
        throw IllegalArgumentException("Required argument \"unreviewedPro\" is missing and does not have an android:defaultValue")
      }
      val unreviewedPro : UnreviewedPro?
      if (Parcelable::class.java.isAssignableFrom(UnreviewedPro::class.java) ||
          Serializable::class.java.isAssignableFrom(UnreviewedPro::class.java)) {
        // The cast is to a nullable type, so a stored null passes through to the null check below;
        // a value of another type throws ClassCastException.
        unreviewedPro = bundle.get("unreviewedPro") as UnreviewedPro?
      } else {
        throw UnsupportedOperationException(UnreviewedPro::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // For example, putParcelable("unreviewedPro", null) passes the containsKey check above but
      // fails here.
      if (unreviewedPro == null) {
        throw IllegalArgumentException("Argument \"unreviewedPro\" is marked as non-null but was passed a null value.")
      }
      return WriteProReviewFragmentArgs(unreviewedPro)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WriteProReviewFragmentArgs {
      val __key: String
      __key = "unreviewedPro"
      // Same checks as fromBundle: absent key first, then null value.
      if (!savedStateHandle.contains(__key)) {
        throw IllegalArgumentException("Required argument \"unreviewedPro\" is missing and does not have an android:defaultValue")
      }
      val unreviewedPro : UnreviewedPro?
      if (Parcelable::class.java.isAssignableFrom(UnreviewedPro::class.java) ||
          Serializable::class.java.isAssignableFrom(UnreviewedPro::class.java)) {
        unreviewedPro = savedStateHandle.get<UnreviewedPro?>("unreviewedPro")
      } else {
        throw UnsupportedOperationException(UnreviewedPro::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (unreviewedPro == null) {
        throw IllegalArgumentException("Argument \"unreviewedPro\" is marked as non-null but was passed a null value")
      }
      return WriteProReviewFragmentArgs(unreviewedPro)
    }
  }
}
