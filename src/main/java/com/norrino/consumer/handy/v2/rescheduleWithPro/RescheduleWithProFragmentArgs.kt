/*
 * Converts one rescheduleType navigation argument between a Bundle or SavedStateHandle and a typed
 * object, using oneTimeCancelBooking when the key is absent. toBundle and toSavedStateHandle write
 * under the key "rescheduleType". fromBundle and fromSavedStateHandle read that same key back, so
 * the string must match in all four methods. Writing prefers Parcelable over Serializable. Reading
 * throws if the key is present but holds null, or if the type is neither Parcelable nor
 * Serializable.
 */
package com.norrino.consumer.handy.v2.rescheduleWithPro

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import java.io.Serializable

data class RescheduleWithProFragmentArgs(
    val rescheduleType: RescheduleType = RescheduleType.oneTimeCancelBooking
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable. If it implements neither, nothing is written, and fromBundle later falls
        // back to the default.
        if (Parcelable::class.java.isAssignableFrom(RescheduleType::class.java)) {
            result.putParcelable("rescheduleType", this.rescheduleType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RescheduleType::class.java)) {
            result.putSerializable("rescheduleType", this.rescheduleType as Serializable)
        }
        return result
    }

    /**
     * Stores the value with the same key and the same Parcelable-then-Serializable order as
     * toBundle, so fromSavedStateHandle can read it back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RescheduleType::class.java)) {
            result.set("rescheduleType", this.rescheduleType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RescheduleType::class.java)) {
            result.set("rescheduleType", this.rescheduleType as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RescheduleWithProFragmentArgs {
            // The Bundle needs this class's loader before get so that a Parcelable value can be
            // unparcelled into the right class.
            bundle.classLoader = RescheduleWithProFragmentArgs::class.java.classLoader
            val __rescheduleType : RescheduleType?
            if (bundle.containsKey("rescheduleType")) {
                if (Parcelable::class.java.isAssignableFrom(RescheduleType::class.java) ||
                    Serializable::class.java.isAssignableFrom(RescheduleType::class.java)) {
                    // A stored value of some other type fails this cast with ClassCastException
                    // rather than reaching the null check.
                    __rescheduleType = bundle.get("rescheduleType") as RescheduleType?
                    if (__rescheduleType == null) {
                        throw IllegalArgumentException("Argument \"rescheduleType\" is marked as non-null but was passed a null value.")
                    }
                } else
                throw UnsupportedOperationException(RescheduleType::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                // A missing key is not an error: an empty Bundle yields args whose rescheduleType
                // is oneTimeCancelBooking.
                __rescheduleType = RescheduleType.oneTimeCancelBooking
            }

            // The !! cannot throw, because every path that reaches this line has assigned a
            // non-null value.
            return RescheduleWithProFragmentArgs(rescheduleType = __rescheduleType!!)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RescheduleWithProFragmentArgs {
            val __rescheduleType : RescheduleType?
            if (savedStateHandle.contains("rescheduleType")) {
                if (Parcelable::class.java.isAssignableFrom(RescheduleType::class.java) ||
                    Serializable::class.java.isAssignableFrom(RescheduleType::class.java)) {
                    // Unlike fromBundle, this path sets no class loader; it relies on the handle
                    // already holding a deserialized value.
                    __rescheduleType = savedStateHandle.get<RescheduleType?>("rescheduleType")
                    if (__rescheduleType == null) {
                        throw IllegalArgumentException("Argument \"rescheduleType\" is marked as non-null but was passed a null value")
                    }
                } else
                throw UnsupportedOperationException(RescheduleType::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                // Same fallback as fromBundle, so both readers agree on an empty source.
                __rescheduleType = RescheduleType.oneTimeCancelBooking
            }

            return RescheduleWithProFragmentArgs(rescheduleType = __rescheduleType!!)
        }
    }
}
