/*
 * Parcels its two strings by hand, in the same order on both sides; a field added to writeToParcel
 * needs the same place in createFromParcel.
 */
package com.norrino.consumer.payapro.model

import android.os.Parcel
import android.os.Parcelable

/** A name/value parameter the payments service reports with a transaction status. */
data class TransactionParameter(
    val name: String?,
    val value: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TransactionParameter> {
        /**
         * Reads name, then value, matching the write order; null strings survive both ways.
         */
        override fun createFromParcel(parcel: Parcel) = TransactionParameter(parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<TransactionParameter?> = arrayOfNulls(size)
    }
}
