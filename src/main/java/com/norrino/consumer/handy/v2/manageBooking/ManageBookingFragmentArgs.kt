/*
 * Holds the two navigation arguments for the manage-booking screen and converts them to and from a
 * Bundle or a SavedStateHandle. The optional booking details default to null and the reschedule
 * type defaults to oneTimeCancelBooking. The write methods and the read methods pair up through
 * the shared keys "handy" and "rescheduleType", so renaming a key on one side alone silently drops
 * that argument. A round trip such as fromBundle(ManageBookingFragmentArgs().toBundle()) gives
 * back null details and oneTimeCancelBooking.
 */
package com.norrino.consumer.handy.v2.manageBooking

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import java.io.Serializable

data class ManageBookingFragmentArgs(
    val handy: HandyBookingDetailsViewObject? = null,
    val rescheduleType: RescheduleType=RescheduleType.oneTimeCancelBooking
) : NavArgs {
    /**
     * The casts below are checked only at run time, so the warning is suppressed. Each branch is
     * entered only when the runtime type check allows that cast.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Chooses between Parcelable and Serializable storage at run time. If the class implements
        // neither, the key is never written, and the reader then falls back to null for it.
        if (Parcelable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java)) {
            // A null handy is still stored under the key. The reader then finds the key present
            // and returns null rather than taking its absent branch.
            result.putParcelable("handy", this.handy as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java)) {
            result.putSerializable("handy", this.handy as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(RescheduleType::class.java)) {
            // rescheduleType is non-null, so the cast targets the non-null Parcelable type, unlike
            // the nullable cast used for handy.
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
            // Mirrors toBundle but writes into a SavedStateHandle, using the same keys and the
            // same choice between Parcelable and Serializable.
            result.set("handy", this.handy as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java)) {
            result.set("handy", this.handy as Serializable?)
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
        fun fromBundle(bundle: Bundle): ManageBookingFragmentArgs {
            // Sets the class loader before any get, so the Bundle can rebuild this module's
            // classes when it unparcels the stored values.
            bundle.setClassLoader(ManageBookingFragmentArgs::class.java.classLoader)
            val __handy : HandyBookingDetailsViewObject?
            if (bundle.containsKey("handy")) {
                if (Parcelable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java) ||
                        Serializable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java)) {
                    // The nullable cast keeps a stored null as null. A stored value of some other
                    // type throws ClassCastException here.
                    __handy = bundle.get("handy") as HandyBookingDetailsViewObject?
                } else {
                    // Reached only when the key is present but the type implements neither
                    // interface.
                    throw UnsupportedOperationException(HandyBookingDetailsViewObject::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __handy = null
            }
            val __rescheduleType : RescheduleType
            if (bundle.containsKey("rescheduleType")) {
                if (Parcelable::class.java.isAssignableFrom(RescheduleType::class.java) ||
                        Serializable::class.java.isAssignableFrom(RescheduleType::class.java)) {
                    // A present key holding null is rejected, while an absent key falls through to
                    // the default below. A caller can therefore omit rescheduleType but cannot
                    // pass null for it.
                    __rescheduleType = bundle.get("rescheduleType") as RescheduleType?
                            ?: throw IllegalArgumentException("Argument \"rescheduleType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(RescheduleType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __rescheduleType = RescheduleType.oneTimeCancelBooking
            }
            return ManageBookingFragmentArgs(__handy, __rescheduleType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ManageBookingFragmentArgs {
            val __handy : HandyBookingDetailsViewObject?
            if (savedStateHandle.contains("handy")) {
                if (Parcelable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java) ||
                        Serializable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java)) {
                    // SavedStateHandle returns the stored object directly, so no class loader step
                    // is needed, unlike fromBundle.
                    __handy = savedStateHandle.get<HandyBookingDetailsViewObject?>("handy")
                } else {
                    throw UnsupportedOperationException(HandyBookingDetailsViewObject::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __handy = null
            }
            val __rescheduleType : RescheduleType
            if (savedStateHandle.contains("rescheduleType")) {
                if (Parcelable::class.java.isAssignableFrom(RescheduleType::class.java) ||
                        Serializable::class.java.isAssignableFrom(RescheduleType::class.java)) {
                    // Applies the same null rule as fromBundle: a null value under a present key
                    // throws, and an absent key takes the default.
                    __rescheduleType = savedStateHandle.get<RescheduleType?>("rescheduleType")
                            ?: throw IllegalArgumentException("Argument \"rescheduleType\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(RescheduleType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __rescheduleType = RescheduleType.oneTimeCancelBooking
            }
            return ManageBookingFragmentArgs(__handy, __rescheduleType)
        }
    }
}
