/*
 * Describes the pro tied to a payment and parcels its five fields in a fixed order that
 * writeToParcel and createFromParcel share. getProType turns the stored type string into a
 * ProType. PaymentStatus writes and reads this object inline inside its own parcel.
 */
package com.norrino.consumer.payapro.webservice

import android.os.Parcel
import android.os.Parcelable
import com.norrino.consumer.entity.ProType

data class PaymentStatusProvider(val proId: Long = 0,
                                 var paymentProId: Long = 0,
                                 val paymentProType:String? = "",
                                 val proName:String = DEFAULT_PRO_NAME,
                                 var isApproved: Boolean = false) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PaymentStatusProvider> {
        /**
         * Used as proName when the constructor is given no name.
         */
        const val DEFAULT_PRO_NAME = "Angi Pro"

        override fun createFromParcel(parcel: Parcel): PaymentStatusProvider {
            return PaymentStatusProvider(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PaymentStatusProvider?> {
            return arrayOfNulls(size)
        }
    }

    fun getProType(): ProType {
        // Null and an exact "HA" map to HA, the other literal maps to AL, and every other string,
        // such as a lower-case "ha", maps to MHC.
        return if (paymentProType == null) ProType.HA else if (paymentProType == "ANGIES_LIST") ProType.AL else if (paymentProType == "HA") ProType.HA else ProType.MHC
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(proId)
        parcel.writeLong(paymentProId)
        parcel.writeString(paymentProType)
        parcel.writeString(proName)
        // Writes 1 for true and 0 for false, matching the nonzero check in createFromParcel.
        parcel.writeInt(if (isApproved) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
