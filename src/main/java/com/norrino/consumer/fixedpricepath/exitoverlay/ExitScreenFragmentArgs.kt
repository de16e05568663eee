/*
 * Moves the exit screen's one required argument, a ServiceRequest, between a typed object and a
 * Bundle or SavedStateHandle under the key "serviceRequest". The two to methods write that key,
 * and the two from methods read it back, so the key must stay the same in all four. Each path
 * checks at runtime whether ServiceRequest is Parcelable or Serializable and throws
 * UnsupportedOperationException if it is neither. Both readers throw IllegalArgumentException when
 * the key is absent or holds null.
 */
package com.norrino.consumer.fixedpricepath.exitoverlay

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.norrino.consumer.entity.ServiceRequest

import java.io.Serializable

import kotlin.jvm.JvmStatic

data class ExitScreenFragmentArgs(
    public val serviceRequest: ServiceRequest
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as
        // Parcelable.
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

    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
            result.set("serviceRequest", this.serviceRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
            result.set("serviceRequest", this.serviceRequest as Serializable)
        } else {
            throw UnsupportedOperationException(ServiceRequest::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        public fun fromBundle(bundle: Bundle): ExitScreenFragmentArgs {
            // The bundle gets this class's loader before any read, so the stored ServiceRequest
            // can be rebuilt from the app's classes.
            bundle.classLoader = ExitScreenFragmentArgs::class.java.classLoader
            val __serviceRequest : ServiceRequest?
            if (bundle.containsKey("serviceRequest")) {
                if (Parcelable::class.java.isAssignableFrom(ServiceRequest::class.java) ||
                        Serializable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
                    // The cast is to a nullable type, so a stored null passes through to the
                    // explicit null check below.
                    __serviceRequest = bundle.get("serviceRequest") as ServiceRequest?
                } else {
                    throw UnsupportedOperationException(ServiceRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__serviceRequest == null) {
                    throw IllegalArgumentException("Argument \"serviceRequest\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is reported separately from a present key that holds null.
                throw IllegalArgumentException("Required argument \"serviceRequest\" is missing and does not have an android:defaultValue")
            }
            return ExitScreenFragmentArgs(__serviceRequest)
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ExitScreenFragmentArgs {
            // Unlike fromBundle, no class loader is set here, and the value is read with a typed
            // get.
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
            return ExitScreenFragmentArgs(__serviceRequest)
        }
    }
}
