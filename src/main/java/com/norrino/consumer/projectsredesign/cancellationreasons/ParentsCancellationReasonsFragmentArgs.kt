/*
 * Holds the single navigation argument, rescheduleType, and converts it to and from a Bundle or a
 * SavedStateHandle under the key "rescheduleType". Writing checks at runtime which interface
 * RescheduleType implements and stores it as Parcelable or Serializable; if it implements neither,
 * nothing is written. Reading falls back to RescheduleType.pause when the key is absent and throws
 * IllegalArgumentException for a stored null. It throws UnsupportedOperationException when the key
 * is present but the type is neither Parcelable nor Serializable.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import java.io.Serializable

public data class ParentsCancellationReasonsFragmentArgs(
  public val rescheduleType: RescheduleType = RescheduleType.pause,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(RescheduleType::class.java)) {
      result.putParcelable("rescheduleType", this.rescheduleType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RescheduleType::class.java)) {
      result.putSerializable("rescheduleType", this.rescheduleType as Serializable)
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(RescheduleType::class.java)) {
      result.set("rescheduleType", this.rescheduleType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RescheduleType::class.java)) {
      result.set("rescheduleType", this.rescheduleType as Serializable)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ParentsCancellationReasonsFragmentArgs {
      // The bundle needs this class loader to rebuild a RescheduleType value when the entry is
      // read back.
      bundle.setClassLoader(ParentsCancellationReasonsFragmentArgs::class.java.getClassLoader())
      val __rescheduleType : RescheduleType?
      if (bundle.containsKey("rescheduleType")) {
        if (Parcelable::class.java.isAssignableFrom(RescheduleType::class.java) ||
            Serializable::class.java.isAssignableFrom(RescheduleType::class.java)) {
          // The nullable cast lets a present key holding null reach the check below instead of
          // failing here.
          __rescheduleType = bundle.get("rescheduleType") as RescheduleType?
          if (__rescheduleType == null) {
            throw IllegalArgumentException("Argument \"rescheduleType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(RescheduleType::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key gives the same default as the constructor, so an empty Bundle yields
        // pause.
        __rescheduleType = RescheduleType.pause
      }
      return ParentsCancellationReasonsFragmentArgs(__rescheduleType)
    }

    /**
     * Mirrors fromBundle: an absent key gives pause, a stored null throws, and no class loader
     * step is needed.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ParentsCancellationReasonsFragmentArgs {
      val __rescheduleType : RescheduleType?
      if (savedStateHandle.contains("rescheduleType")) {
        if (Parcelable::class.java.isAssignableFrom(RescheduleType::class.java) ||
            Serializable::class.java.isAssignableFrom(RescheduleType::class.java)) {
          __rescheduleType = savedStateHandle.get<RescheduleType?>("rescheduleType")
          if (__rescheduleType == null) {
            throw IllegalArgumentException("Argument \"rescheduleType\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(RescheduleType::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __rescheduleType = RescheduleType.pause
      }
      return ParentsCancellationReasonsFragmentArgs(__rescheduleType)
    }
  }
}
