/*
 * Holds three navigation arguments (a pro id, a matching experience type id and a ServiceRequest)
 * and converts them to and from a Bundle or a SavedStateHandle under the keys "proId",
 * "matchingExperienceTypeId" and "sr". toBundle and toSavedStateHandle write the values, and
 * fromBundle and fromSavedStateHandle read them back and rebuild the object, so each pair must use
 * the same keys. The readers throw IllegalArgumentException when a key is absent or a stored value
 * is null. Every method throws UnsupportedOperationException if ServiceRequest is neither
 * Parcelable nor Serializable.
 */
package com.norrino.consumer.submitpath.ccbooking.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.consumer.entity.ServiceRequest
import java.io.Serializable

data class IBSchedulingFragmentArgs(
    val proId: Long,
    val matchingExperienceTypeId: Int,
    val sr: ServiceRequest
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("proId", this.proId)
        result.putInt("matchingExperienceTypeId", this.matchingExperienceTypeId)
        // The check tests the ServiceRequest class, not this instance, so every call takes the
        // same branch. Parcelable is tried first, so a type that implements both is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
            result.putParcelable("sr", this.sr as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
            result.putSerializable("sr", this.sr as Serializable)
        } else {
            throw UnsupportedOperationException(ServiceRequest::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * This writes the same keys as toBundle so that fromSavedStateHandle can read them back. The
     * values are stored as boxed objects, not through typed puts.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("proId", this.proId)
        result.set("matchingExperienceTypeId", this.matchingExperienceTypeId)
        if (Parcelable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
            result.set("sr", this.sr as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
            result.set("sr", this.sr as Serializable)
        } else {
            throw UnsupportedOperationException(ServiceRequest::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IBSchedulingFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal the
            // ServiceRequest using this app's classes. Without it, reading "sr" could fail to find
            // the class.
            bundle.classLoader = IBSchedulingFragmentArgs::class.java.classLoader
            val __proId : Long
            // containsKey is checked first because getLong returns 0 for a missing key, which
            // could not be told apart from a real id of 0.
            if (bundle.containsKey("proId")) {
                __proId = bundle.getLong("proId")
            } else {
                throw IllegalArgumentException("Required argument \"proId\" is missing and does not have an android:defaultValue")
            }
            val __matchingExperienceTypeId : Int
            if (bundle.containsKey("matchingExperienceTypeId")) {
                __matchingExperienceTypeId = bundle.getInt("matchingExperienceTypeId")
            } else {
                throw IllegalArgumentException("Required argument \"matchingExperienceTypeId\" is missing and does not have an android:defaultValue")
            }
            val __sr : ServiceRequest?
            if (bundle.containsKey("sr")) {
                if (Parcelable::class.java.isAssignableFrom(ServiceRequest::class.java) ||
                        Serializable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
                    // bundle.get returns an untyped object. Casting to the nullable type lets a
                    // stored null reach the explicit check below instead of failing the cast.
                    __sr = bundle.get("sr") as ServiceRequest?
                } else {
                    throw UnsupportedOperationException(ServiceRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A bundle that maps "sr" to null passes containsKey but is rejected here.
                if (__sr == null) {
                    throw IllegalArgumentException("Argument \"sr\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sr\" is missing and does not have an android:defaultValue")
            }
            return IBSchedulingFragmentArgs(__proId, __matchingExperienceTypeId, __sr)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IBSchedulingFragmentArgs {
            // SavedStateHandle returns boxed values that may be null. So, unlike fromBundle, each
            // primitive is read as nullable and checked, and a "proId" stored as null throws
            // instead of becoming 0.
            val __proId : Long?
            if (savedStateHandle.contains("proId")) {
                __proId = savedStateHandle["proId"]
                if (__proId == null) {
                    throw IllegalArgumentException("Argument \"proId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"proId\" is missing and does not have an android:defaultValue")
            }
            val __matchingExperienceTypeId : Int?
            if (savedStateHandle.contains("matchingExperienceTypeId")) {
                __matchingExperienceTypeId = savedStateHandle["matchingExperienceTypeId"]
                if (__matchingExperienceTypeId == null) {
                    throw IllegalArgumentException("Argument \"matchingExperienceTypeId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"matchingExperienceTypeId\" is missing and does not have an android:defaultValue")
            }
            val __sr : ServiceRequest?
            if (savedStateHandle.contains("sr")) {
                if (Parcelable::class.java.isAssignableFrom(ServiceRequest::class.java) ||
                        Serializable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
                    __sr = savedStateHandle["sr"]
                } else {
                    throw UnsupportedOperationException(ServiceRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__sr == null) {
                    throw IllegalArgumentException("Argument \"sr\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sr\" is missing and does not have an android:defaultValue")
            }
            // After the null checks, smart casts let the nullable locals be passed as the non-null
            // Long, Int and ServiceRequest parameters.
            return IBSchedulingFragmentArgs(__proId, __matchingExperienceTypeId, __sr)
        }
    }
}
