/*
 * Carries the reschedule screen's two navigation arguments, a nullable booking details object and
 * a reschedule type, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "handy" and "rescheduleType". Writing checks at runtime whether each type is Parcelable or
 * Serializable and stores the value that way. Reading gives a missing key its default: null for
 * handy and oneTimeCancelBooking for the type.
 */
package com.norrino.consumer.handy.v2.reschedule

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import java.io.Serializable

data class RescheduleBookingFragmentArgs(
    val handy: HandyBookingDetailsViewObject? = null,
    val rescheduleType: RescheduleType = RescheduleType.oneTimeCancelBooking
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null handy is still stored under its key, so fromBundle later finds the key and reads
        // null back. If the type is neither Parcelable nor Serializable, nothing is written, and
        // reading then falls back to null.
        if (Parcelable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java)) {
            result.putParcelable("handy", this.handy as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java)) {
            result.putSerializable("handy", this.handy as? Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(RescheduleType::class.java)) {
            // The reschedule type is cast with a plain as rather than as?, because the property is
            // non-null.
            result.putParcelable("rescheduleType", this.rescheduleType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RescheduleType::class.java)) {
            result.putSerializable("rescheduleType", this.rescheduleType as Serializable)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java)) {
            result.set("handy", this.handy as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java)) {
            result.set("handy", this.handy as? Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(RescheduleType::class.java)) {
            result.set("rescheduleType", this.rescheduleType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RescheduleType::class.java)) {
            result.set("rescheduleType", this.rescheduleType as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RescheduleBookingFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel app classes such
            // as the booking details object.
            bundle.classLoader = RescheduleBookingFragmentArgs::class.java.classLoader
            val __handy : HandyBookingDetailsViewObject?
            if (bundle.containsKey("handy")) {
                // The type check runs only when the key is present. It throws only when the type
                // is neither Parcelable nor Serializable, and an absent key skips it entirely.
                if (Parcelable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java) ||
                    Serializable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java)) {
                    __handy = bundle.get("handy") as HandyBookingDetailsViewObject?
                } else {
                    throw UnsupportedOperationException(HandyBookingDetailsViewObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __handy = null
            }
            val __rescheduleType : RescheduleType?
            if (bundle.containsKey("rescheduleType")) {
                if (Parcelable::class.java.isAssignableFrom(RescheduleType::class.java) ||
                    Serializable::class.java.isAssignableFrom(RescheduleType::class.java)) {
                    __rescheduleType = bundle.get("rescheduleType") as RescheduleType?
                } else {
                    throw UnsupportedOperationException(RescheduleType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored null is rejected instead of replaced with the default. For example, a
                // Bundle holding "rescheduleType" as null throws IllegalArgumentException, while a
                // Bundle without that key yields oneTimeCancelBooking.
                if (__rescheduleType == null) {
                    throw IllegalArgumentException("Argument \"rescheduleType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __rescheduleType = RescheduleType.oneTimeCancelBooking
            }
            return RescheduleBookingFragmentArgs(__handy, __rescheduleType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RescheduleBookingFragmentArgs {
            // Follows the same rules as fromBundle, reading each value from the handle by key.
            // There is no class loader step, and a missing key again yields null for handy and
            // oneTimeCancelBooking for the type.
            val __handy : HandyBookingDetailsViewObject?
            if (savedStateHandle.contains("handy")) {
                if (Parcelable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java) ||
                    Serializable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java)) {
                    __handy = savedStateHandle["handy"]
                } else {
                    throw UnsupportedOperationException(HandyBookingDetailsViewObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __handy = null
            }
            val __rescheduleType : RescheduleType?
            if (savedStateHandle.contains("rescheduleType")) {
                if (Parcelable::class.java.isAssignableFrom(RescheduleType::class.java) ||
                    Serializable::class.java.isAssignableFrom(RescheduleType::class.java)) {
                    __rescheduleType = savedStateHandle["rescheduleType"]
                } else {
                    throw UnsupportedOperationException(RescheduleType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // As in fromBundle, an explicit null throws, while only an absent key falls back
                // to the default.
                if (__rescheduleType == null) {
                    throw IllegalArgumentException("Argument \"rescheduleType\" is marked as non-null but was passed a null value")
                }
            } else {
                __rescheduleType = RescheduleType.oneTimeCancelBooking
            }
            return RescheduleBookingFragmentArgs(__handy, __rescheduleType)
        }
    }
}
