/*
 * Carries the optional booking view object for the fake-door screen and converts it to and from a
 * Bundle or SavedStateHandle under the key "handy". The writers check the type at runtime and
 * store the value as Parcelable or Serializable. The readers accept a stored value only if the
 * type is one of those two, and throw otherwise. A missing key gives a null booking rather than an
 * error, so callers must handle an absent booking.
 */
package com.norrino.consumer.handy.manageservicesfakedoor

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import java.io.Serializable

data class ManageServicesFakeDoorFragmentArgs(
    val handy: HandyBookingDetailsViewObject? = null
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            // If the type is neither Parcelable nor Serializable, nothing is written, so
            // fromBundle later finds no key and returns null instead of throwing.
            if (Parcelable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java)) {
                putParcelable("handy", handy as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java)) {
                putSerializable("handy", handy as Serializable?)
            }
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java)) {
            result.set("handy", handy as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java)) {
            result.set("handy", handy as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManageServicesFakeDoorFragmentArgs {
            // The bundle's class loader is set first so that a parceled booking object can be
            // rebuilt with this app's classes.
            bundle.classLoader = ManageServicesFakeDoorFragmentArgs::class.java.classLoader
            val __handy: HandyBookingDetailsViewObject?
            if (bundle.containsKey("handy")) {
                if (Parcelable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java) ||
                    Serializable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java)) {
                    __handy = bundle.get("handy") as HandyBookingDetailsViewObject?
                } else {
                    // This is reached only when the key exists but the type is neither Parcelable
                    // nor Serializable.
                    throw UnsupportedOperationException(HandyBookingDetailsViewObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __handy = null
            }
            return ManageServicesFakeDoorFragmentArgs(__handy)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ManageServicesFakeDoorFragmentArgs {
            val __handy : HandyBookingDetailsViewObject?
            if (savedStateHandle.contains("handy")) {
                if (Parcelable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java) ||
                    Serializable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java)) {
                    // Unlike fromBundle, no class loader is set here, and the value is read back
                    // as it was stored.
                    __handy = savedStateHandle["handy"]
                } else {
                    throw UnsupportedOperationException(HandyBookingDetailsViewObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __handy = null
            }
            return ManageServicesFakeDoorFragmentArgs(__handy)
        }
    }
}
