/*
 * Models loading the fixed-price invoice as a sealed state: not loaded, loading, the loaded
 * invoice, or the failure that stopped it.
 */
package com.norrino.consumer.fixedpricepath.model

import android.os.Parcel
import android.os.Parcelable

/** Where the price (invoice) of the fixed-price booking stands. */
sealed class HandyInvoiceStatus : java.io.Serializable {
    object NotLoaded : HandyInvoiceStatus()
    object Loading : HandyInvoiceStatus()

    data class Success(val invoice: HandyInvoiceResponseDto) : HandyInvoiceStatus(), Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The invoice travels as a single Serializable entry, and createFromParcel reads that
            // one entry back and casts it, so the write and the read must keep the same type.
            parcel.writeSerializable(invoice)
        }

        companion object CREATOR : Parcelable.Creator<Success> {
            override fun createFromParcel(source: Parcel) = Success(source.readSerializable() as HandyInvoiceResponseDto)
            override fun newArray(size: Int) = arrayOfNulls<Success>(size)
        }
    }

    data class Error(val error: Throwable) : HandyInvoiceStatus()
}
