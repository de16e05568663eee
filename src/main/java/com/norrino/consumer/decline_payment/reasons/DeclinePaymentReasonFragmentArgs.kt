/*
 * Carries the single required DeclinePaymentInfo argument of the decline payment reason screen
 * between a Bundle or SavedStateHandle and a typed object. Writing and reading both use the key
 * "declinePaymentInfo". The storage form is chosen at runtime by checking whether
 * DeclinePaymentInfo is Parcelable, then Serializable, and UnsupportedOperationException is thrown
 * if it is neither. Reading requires the key to be present and its value to be non-null, so a
 * value written by toBundle or toSavedStateHandle can be read back by the matching from method.
 */
package com.norrino.consumer.decline_payment.reasons

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.consumer.decline_payment.model.DeclinePaymentInfo
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class DeclinePaymentReasonFragmentArgs(
    val declinePaymentInfo: DeclinePaymentInfo
) : NavArgs {
    /**
     * Builds a fresh Bundle on each call, under the same key that fromBundle reads.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored with
        // putParcelable. The check looks at the declared class, so it gives the same answer on
        // every call.
        if (Parcelable::class.java.isAssignableFrom(DeclinePaymentInfo::class.java)) {
            result.putParcelable("declinePaymentInfo", this.declinePaymentInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeclinePaymentInfo::class.java)) {
            result.putSerializable("declinePaymentInfo", this.declinePaymentInfo as Serializable)
        } else {
            // Reached only when DeclinePaymentInfo implements neither interface, and then every
            // call fails the same way.
            throw UnsupportedOperationException(
                DeclinePaymentInfo::class.java.name +
                        " must implement Parcelable or Serializable or must" +
                        " be an Enum."
            )
        }
        return result
    }

    /**
     * Uses the same branching as toBundle, but stores the value in a new SavedStateHandle under
     * the same key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DeclinePaymentInfo::class.java)) {
            result.set("declinePaymentInfo", this.declinePaymentInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeclinePaymentInfo::class.java)) {
            result.set("declinePaymentInfo", this.declinePaymentInfo as Serializable)
        } else {
            throw UnsupportedOperationException(
                DeclinePaymentInfo::class.java.name +
                        " must implement Parcelable or Serializable or must" +
                        " be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeclinePaymentReasonFragmentArgs {
            // Pointing the Bundle at this app's class loader lets it unmarshal a parcelled
            // DeclinePaymentInfo. Without it, reading the custom class out of a parcelled Bundle
            // can fail to find the class.
            bundle.setClassLoader(DeclinePaymentReasonFragmentArgs::class.java.classLoader)
            val __declinePaymentInfo: DeclinePaymentInfo?
            if (bundle.containsKey("declinePaymentInfo")) {
                // Either interface is accepted on read because Bundle.get returns the stored
                // object however it was put in, and the cast restores the declared type.
                if (Parcelable::class.java.isAssignableFrom(DeclinePaymentInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeclinePaymentInfo::class.java)
                ) {
                    __declinePaymentInfo =
                        bundle.get("declinePaymentInfo") as DeclinePaymentInfo?
                } else {
                    throw UnsupportedOperationException(
                        DeclinePaymentInfo::class.java.name +
                                " must implement Parcelable or Serializable or must" +
                                " be an Enum."
                    )
                }
                // A key that is present but holds null is rejected, so the constructor below only
                // ever receives a non-null value.
                if (__declinePaymentInfo == null) {
                    throw IllegalArgumentException(
                        "Argument \"declinePaymentInfo\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                // A missing key is an error rather than a fallback, because there is no default
                // value to use.
                throw IllegalArgumentException("Required argument \"declinePaymentInfo\" is missing and does not have an android:defaultValue")
            }
            return DeclinePaymentReasonFragmentArgs(__declinePaymentInfo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeclinePaymentReasonFragmentArgs {
            // Mirrors fromBundle for a SavedStateHandle, checking the key with contains and
            // reading it with a typed get.
            val __declinePaymentInfo: DeclinePaymentInfo?
            if (savedStateHandle.contains("declinePaymentInfo")) {
                if (Parcelable::class.java.isAssignableFrom(DeclinePaymentInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeclinePaymentInfo::class.java)
                ) {
                    __declinePaymentInfo =
                        savedStateHandle.get<DeclinePaymentInfo?>("declinePaymentInfo")
                } else {
                    throw UnsupportedOperationException(
                        DeclinePaymentInfo::class.java.name +
                                " must implement Parcelable or Serializable or must" +
                                " be an Enum."
                    )
                }
                // As in fromBundle, a present-but-null value fails, so both read paths give the
                // same non-null guarantee.
                if (__declinePaymentInfo == null) {
                    throw IllegalArgumentException(
                        "Argument \"declinePaymentInfo\" is marked as non-null but was passed a null value"
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"declinePaymentInfo\" is missing and does not have an android:defaultValue")
            }
            return DeclinePaymentReasonFragmentArgs(__declinePaymentInfo)
        }
    }
}
