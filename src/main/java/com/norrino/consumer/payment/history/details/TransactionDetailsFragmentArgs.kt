/*
 * Carries the two navigation arguments of the transaction details screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "payment" and "status". Writing chooses
 * Parcelable or Serializable storage by checking the declared class of each argument type, and
 * reading accepts either form. Both directions throw when neither interface applies. The readers
 * require both keys to be present and non-null, checking payment before status, so the first
 * problem found is the one reported.
 */
package com.norrino.consumer.payment.history.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.consumer.payapro.webservice.PaymentStatus
import java.io.Serializable

data class TransactionDetailsFragmentArgs(
    val payment: PaymentStatus,
    val status: TransactionStatus
) : NavArgs {
    /**
     * The casts are compiled for every branch but run only in the branch whose class check passed,
     * which is why the cast warning is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on PaymentStatus's declared class, not on the runtime instance, so every
        // payment takes the same branch; Parcelable wins when the type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(PaymentStatus::class.java)) {
            result.putParcelable("payment", this.payment as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentStatus::class.java)) {
            result.putSerializable("payment", this.payment as Serializable)
        } else {
            // Reached only when the type implements neither interface; the exception stops the
            // bundle from being built at all.
            throw UnsupportedOperationException(PaymentStatus::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Status goes through the same test on its own, so the two arguments may end up stored in
        // different forms.
        if (Parcelable::class.java.isAssignableFrom(TransactionStatus::class.java)) {
            result.putParcelable("status", this.status as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransactionStatus::class.java)) {
            result.putSerializable("status", this.status as Serializable)
        } else {
            throw UnsupportedOperationException(TransactionStatus::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The returned bundle holds exactly the two keys that fromBundle requires.
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Mirrors toBundle with the same keys and the same branch choice, but puts the values into
        // a fresh SavedStateHandle that fromSavedStateHandle can read back.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PaymentStatus::class.java)) {
            result.set("payment", this.payment as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentStatus::class.java)) {
            result.set("payment", this.payment as Serializable)
        } else {
            throw UnsupportedOperationException(PaymentStatus::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(TransactionStatus::class.java)) {
            result.set("status", this.status as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransactionStatus::class.java)) {
            result.set("status", this.status as Serializable)
        } else {
            throw UnsupportedOperationException(TransactionStatus::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        /**
         * JvmStatic exposes this reader as a static method to Java callers as well.
         */
        @JvmStatic
        @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): TransactionDetailsFragmentArgs {
            // Set before any value is read, so the app's Parcelable or Serializable classes can be
            // found when the bundle is unparcelled.
            bundle.classLoader = TransactionDetailsFragmentArgs::class.java.classLoader
            // Declared nullable because Bundle.get may return null; the checks below either
            // produce a value or throw.
            val __payment : PaymentStatus?
            if (bundle.containsKey("payment")) {
                // Either interface is accepted on read because the untyped Bundle.get returns
                // whatever was stored; that deprecated call is what the DEPRECATION suppression
                // covers.
                if (Parcelable::class.java.isAssignableFrom(PaymentStatus::class.java) ||
                    Serializable::class.java.isAssignableFrom(PaymentStatus::class.java)) {
                    // A value stored under this key but of another type fails this cast with
                    // ClassCastException rather than with the argument exceptions below.
                    __payment = bundle.get("payment") as PaymentStatus?
                } else {
                    throw UnsupportedOperationException(PaymentStatus::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected; for example, a bundle built
                // with putParcelable("payment", null) throws here.
                if (__payment == null) {
                    throw IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Payment is checked first, so a bundle lacking both keys reports payment.
                throw IllegalArgumentException("Required argument \"payment\" is missing and does not have an android:defaultValue")
            }
            // Status is read the same way, and only after payment has passed.
            val __status : TransactionStatus?
            if (bundle.containsKey("status")) {
                if (Parcelable::class.java.isAssignableFrom(TransactionStatus::class.java) ||
                    Serializable::class.java.isAssignableFrom(TransactionStatus::class.java)) {
                    __status = bundle.get("status") as TransactionStatus?
                } else {
                    throw UnsupportedOperationException(TransactionStatus::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__status == null) {
                    throw IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue")
            }
            // Smart casts make both locals non-null here, because every null or missing path above
            // throws.
            return TransactionDetailsFragmentArgs(__payment, __status)
        }

        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TransactionDetailsFragmentArgs {
            // Follows fromBundle step by step, except that no class loader is set and values are
            // read with the typed get.
            val __payment : PaymentStatus?
            if (savedStateHandle.contains("payment")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentStatus::class.java) ||
                    Serializable::class.java.isAssignableFrom(PaymentStatus::class.java)) {
                    __payment = savedStateHandle.get<PaymentStatus?>("payment")
                } else {
                    throw UnsupportedOperationException(PaymentStatus::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__payment == null) {
                    throw IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payment\" is missing and does not have an android:defaultValue")
            }
            val __status : TransactionStatus?
            if (savedStateHandle.contains("status")) {
                if (Parcelable::class.java.isAssignableFrom(TransactionStatus::class.java) ||
                    Serializable::class.java.isAssignableFrom(TransactionStatus::class.java)) {
                    __status = savedStateHandle.get<TransactionStatus?>("status")
                } else {
                    throw UnsupportedOperationException(TransactionStatus::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__status == null) {
                    throw IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both values were found and are non-null.
            return TransactionDetailsFragmentArgs(__payment, __status)
        }
    }
}
