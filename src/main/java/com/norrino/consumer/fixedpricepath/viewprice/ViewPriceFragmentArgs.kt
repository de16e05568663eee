/*
 * Carries the one required ServiceRequest argument under the key "serviceRequest", converting it
 * to and from a Bundle or a SavedStateHandle. When writing, the code picks putParcelable or
 * putSerializable by checking at runtime which interface the ServiceRequest class implements. When
 * reading, it accepts either kind and casts the value back. Both readers throw
 * IllegalArgumentException when the key is absent or holds null. Every method throws
 * UnsupportedOperationException if the class implements neither interface.
 */
package com.norrino.consumer.fixedpricepath.viewprice

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.consumer.entity.ServiceRequest
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ViewPriceFragmentArgs(
    val serviceRequest: ServiceRequest
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class that implements both is stored as
        // Parcelable. The test is on the class, not the instance, so every call takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
            result.putParcelable("serviceRequest", this.serviceRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
            result.putSerializable("serviceRequest", this.serviceRequest as Serializable)
        } else {
            throw UnsupportedOperationException(ServiceRequest::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
            // This uses the same key as toBundle, so fromSavedStateHandle finds the value where
            // fromBundle would.
            result.set("serviceRequest", this.serviceRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
            result.set("serviceRequest", this.serviceRequest as Serializable)
        } else {
            throw UnsupportedOperationException(ServiceRequest::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewPriceFragmentArgs {
            // The class loader is set before reading so that a Bundle restored from a parcel can
            // rebuild the ServiceRequest class. Without it, unparcelling a custom class can fail
            // with ClassNotFoundException.
            bundle.classLoader = ViewPriceFragmentArgs::class.java.classLoader
            val __serviceRequest : ServiceRequest?
            if (bundle.containsKey("serviceRequest")) {
                if (Parcelable::class.java.isAssignableFrom(ServiceRequest::class.java) ||
                    Serializable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
                    // Bundle.get returns the stored object whichever way it was put. The cast is
                    // to the nullable type, so an explicit null reaches the check below instead of
                    // failing here; a value of another type still throws ClassCastException.
                    __serviceRequest = bundle.get("serviceRequest") as ServiceRequest?
                } else {
                    throw UnsupportedOperationException(ServiceRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // containsKey is true even for a key stored with a null value, so this separate
                // check is what keeps the non-null property from receiving null.
                if (__serviceRequest == null) {
                    throw IllegalArgumentException("Argument \"serviceRequest\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a missing key is an error rather than a fallback.
                throw IllegalArgumentException("Required argument \"serviceRequest\" is missing and does not have an android:defaultValue")
            }
            return ViewPriceFragmentArgs(__serviceRequest)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ViewPriceFragmentArgs {
            // This follows the same rules as fromBundle, but no class loader setup is done because
            // the values are read straight from the handle.
            val __serviceRequest : ServiceRequest?
            if (savedStateHandle.contains("serviceRequest")) {
                if (Parcelable::class.java.isAssignableFrom(ServiceRequest::class.java) ||
                    Serializable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
                    __serviceRequest = savedStateHandle.get<ServiceRequest?>("serviceRequest")
                } else {
                    throw UnsupportedOperationException(ServiceRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__serviceRequest == null) {
                    throw IllegalArgumentException("Argument \"serviceRequest\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serviceRequest\" is missing and does not have an android:defaultValue")
            }
            return ViewPriceFragmentArgs(__serviceRequest)
        }
    }
}
