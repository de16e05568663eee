/*
 * Holds the one required DeclinePaymentInfo argument for the confirmation screen and converts it
 * to and from a Bundle or a SavedStateHandle under the key "declinePaymentInfo". Writing stores it
 * as Parcelable or Serializable, decided by checking DeclinePaymentInfo's class at runtime.
 * Reading accepts either form and casts it back. Both readers throw IllegalArgumentException when
 * the key is missing or its value is null, so every instance they build holds a non-null value.
 * The key string must match in all four methods.
 */
package com.norrino.consumer.decline_payment.confirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.consumer.decline_payment.model.DeclinePaymentInfo
import java.io.Serializable

data class DeclinePaymentConfirmationFragmentArgs(
    val declinePaymentInfo: DeclinePaymentInfo
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(DeclinePaymentInfo::class.java)) {
            result.putParcelable("declinePaymentInfo", this.declinePaymentInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeclinePaymentInfo::class.java)) {
            result.putSerializable("declinePaymentInfo", this.declinePaymentInfo as Serializable)
        } else {
            // The test is on the declared class, not on the instance, so either every call throws
            // here or none does.
            throw UnsupportedOperationException(
                DeclinePaymentInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DeclinePaymentInfo::class.java)) {
            result.set("declinePaymentInfo", this.declinePaymentInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeclinePaymentInfo::class.java)) {
            result.set("declinePaymentInfo", this.declinePaymentInfo as Serializable)
        } else {
            throw UnsupportedOperationException(
                DeclinePaymentInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeclinePaymentConfirmationFragmentArgs {
            // Set before reading so the bundle can resolve DeclinePaymentInfo's class while
            // unmarshalling the stored value.
            bundle.setClassLoader(DeclinePaymentConfirmationFragmentArgs::class.java.classLoader)
            val __declinePaymentInfo: DeclinePaymentInfo?
            if (bundle.containsKey("declinePaymentInfo")) {
                if (Parcelable::class.java.isAssignableFrom(DeclinePaymentInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeclinePaymentInfo::class.java)
                ) {
                    // The nullable cast lets a stored null reach the explicit check below, while a
                    // value of another type under this key fails with ClassCastException.
                    __declinePaymentInfo = bundle.get("declinePaymentInfo") as DeclinePaymentInfo?
                } else {
                    throw UnsupportedOperationException(DeclinePaymentInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key can be present with a null value, so this case is kept apart from the
                // missing-key case further down.
                if (__declinePaymentInfo == null) {
                    throw IllegalArgumentException("Argument \"declinePaymentInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default to fall back on, so a missing key always ends construction.
                throw IllegalArgumentException("Required argument \"declinePaymentInfo\" is missing and does not have an android:defaultValue")
            }
            return DeclinePaymentConfirmationFragmentArgs(__declinePaymentInfo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeclinePaymentConfirmationFragmentArgs {
            // Same checks as fromBundle, but without the class-loader step, since the handle holds
            // objects directly.
            val __declinePaymentInfo: DeclinePaymentInfo?
            if (savedStateHandle.contains("declinePaymentInfo")) {
                if (Parcelable::class.java.isAssignableFrom(DeclinePaymentInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeclinePaymentInfo::class.java)
                ) {
                    // A stored null passes this cast and is rejected just below.
                    __declinePaymentInfo =
                        savedStateHandle["declinePaymentInfo"] as DeclinePaymentInfo?
                } else {
                    throw UnsupportedOperationException(DeclinePaymentInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__declinePaymentInfo == null) {
                    throw IllegalArgumentException("Argument \"declinePaymentInfo\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"declinePaymentInfo\" is missing and does not have an android:defaultValue")
            }
            return DeclinePaymentConfirmationFragmentArgs(__declinePaymentInfo)
        }
    }
}
