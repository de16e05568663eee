/*
 * Carries the one required categoryTree argument to the scrolly interview fragment. It turns the
 * argument into a Bundle or a SavedStateHandle under the key "categoryTree", and reads it back
 * from either. Each method checks at runtime whether CategoryTreeQuestionElement implements
 * Parcelable or Serializable and uses the matching storage. It throws
 * UnsupportedOperationException when the type implements neither. The readers throw
 * IllegalArgumentException when the key is absent or holds null, so a built instance always has a
 * non-null tree. The same key string must be used in all four methods for a round trip to work.
 */
package com.norrino.consumer.submitpath.scrolly

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.consumer.entity.CategoryTreeQuestionElement
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ScrollyInterviewFragmentArgs(
  val categoryTree: CategoryTreeQuestionElement
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both is stored as a Parcelable. The test
    // is on the class, not the instance, so every call takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(CategoryTreeQuestionElement::class.java)) {
      result.putParcelable("categoryTree", this.categoryTree as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CategoryTreeQuestionElement::class.java)) {
      result.putSerializable("categoryTree", this.categoryTree as Serializable)
    } else {
      throw UnsupportedOperationException(CategoryTreeQuestionElement::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Follows the same rules as toBundle: same key, same Parcelable-before-Serializable order, same
   * exception when neither applies.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CategoryTreeQuestionElement::class.java)) {
      result.set("categoryTree", this.categoryTree as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CategoryTreeQuestionElement::class.java)) {
      result.set("categoryTree", this.categoryTree as Serializable)
    } else {
      throw UnsupportedOperationException(CategoryTreeQuestionElement::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ScrollyInterviewFragmentArgs {
      // Sets the bundle's class loader to this class's loader before reading, so that unparcelling
      // can resolve CategoryTreeQuestionElement.
      bundle.classLoader = ScrollyInterviewFragmentArgs::class.java.classLoader
      val __categoryTree : CategoryTreeQuestionElement?
      if (bundle.containsKey("categoryTree")) {
        if (Parcelable::class.java.isAssignableFrom(CategoryTreeQuestionElement::class.java) ||
            Serializable::class.java.isAssignableFrom(CategoryTreeQuestionElement::class.java)) {
          // bundle.get returns the value whichever way it was stored. The cast is to the nullable
          // type, so a stored null reaches the explicit check below rather than failing on the
          // cast.
          __categoryTree = bundle.get("categoryTree") as CategoryTreeQuestionElement?
        } else {
          throw UnsupportedOperationException(CategoryTreeQuestionElement::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but null is rejected apart from a missing key, and each case gets
        // its own message.
        if (__categoryTree == null) {
          throw IllegalArgumentException("Argument \"categoryTree\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categoryTree\" is missing and does not have an android:defaultValue")
      }
      return ScrollyInterviewFragmentArgs(__categoryTree)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ScrollyInterviewFragmentArgs {
      // Same contract as fromBundle, except that no class loader is set. A missing key or a null
      // value both end in IllegalArgumentException.
      val __categoryTree : CategoryTreeQuestionElement?
      if (savedStateHandle.contains("categoryTree")) {
        if (Parcelable::class.java.isAssignableFrom(CategoryTreeQuestionElement::class.java) ||
            Serializable::class.java.isAssignableFrom(CategoryTreeQuestionElement::class.java)) {
          __categoryTree = savedStateHandle.get<CategoryTreeQuestionElement?>("categoryTree")
        } else {
          throw UnsupportedOperationException(CategoryTreeQuestionElement::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__categoryTree == null) {
          throw IllegalArgumentException("Argument \"categoryTree\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categoryTree\" is missing and does not have an android:defaultValue")
      }
      return ScrollyInterviewFragmentArgs(__categoryTree)
    }
  }
}
