/*
 * Carries a payment UUID, pro id, amount in cents and discount flag between Android components as
 * a Parcelable; the secondary constructor must read fields in the exact order writeToParcel writes
 * them.
 */
package com.norrino.consumer.payapro.model

import android.os.Parcel
import android.os.Parcelable

data class PayForAllMagicLinkInfo(
    val paymentUuid: String,
    val proId: Long,
    val amountInCents: Int,
    val usingDiscounts: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentUuid)
        parcel.writeLong(proId)
        parcel.writeInt(amountInCents)
        // The flag is stored as an Int, 1 for true and 0 for false, and the constructor reads any
        // nonzero value back as true.
        parcel.writeInt(if (usingDiscounts) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayForAllMagicLinkInfo> {
        override fun createFromParcel(parcel: Parcel): PayForAllMagicLinkInfo {
            return PayForAllMagicLinkInfo(parcel)
        }

        override fun newArray(size: Int): Array<PayForAllMagicLinkInfo?> {
            return arrayOfNulls(size)
        }
    }

}
