/*
 * Carries the screen's single required argument, a ServiceRequest, into and out of a Bundle under
 * the key "serviceRequest". toBundle stores the request as Parcelable if its class implements that
 * interface, otherwise as Serializable, and otherwise throws. fromBundle reverses this and fails
 * when the key is absent or the value is null.
 */
package com.norrino.consumer.fixedpricepath.view

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.norrino.consumer.entity.ServiceRequest

import java.io.Serializable

data class ViewPriceFragmentArgs(
    val serviceRequest: ServiceRequest
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(
                ServiceRequest::class
                    .java
            )
        ) {
            result.putParcelable("serviceRequest", this.serviceRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
            result.putSerializable(
                "serviceRequest",
                this.serviceRequest as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                ServiceRequest::class.java
                    .name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewPriceFragmentArgs {
            // The bundle needs this class loader to unmarshal the app's ServiceRequest class.
            bundle.classLoader = ViewPriceFragmentArgs::class.java
                .classLoader
            val __serviceRequest: ServiceRequest?
            require(bundle.containsKey("serviceRequest")) { "Required argument \"serviceRequest\" is missing and does not have an android:defaultValue" }
            // Either storage form is read back with the same untyped get.
            if (Parcelable::class.java.isAssignableFrom(ServiceRequest::class.java) || Serializable::class.java.isAssignableFrom(
                    ServiceRequest::class.java
                )
            ) {
                // A key present with a null value yields null here, and requireNotNull then throws
                // IllegalArgumentException.
                __serviceRequest = bundle.get("serviceRequest") as ServiceRequest?
                requireNotNull(__serviceRequest) {
                    "Argument \"serviceRequest\" is marked as non-null but was passed a null value."
                }
            } else {
                throw UnsupportedOperationException(
                    ServiceRequest::class.java
                        .name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return ViewPriceFragmentArgs(
                __serviceRequest
            )
        }
    }
}
