/*
 * Carries a postal address as five nullable strings and implements Parcelable by hand so it can be
 * passed between Android components.
 */
package com.norrino.consumer.entity

import android.os.Parcel
import android.os.Parcelable

data class AddressDTO(
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postal: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in a fixed order that createFromParcel must read back in the same order, since
     * a parcel carries no field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address1)
        out.writeString(address2)
        out.writeString(city)
        out.writeString(state)
        out.writeString(postal)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AddressDTO> = object : Parcelable.Creator<AddressDTO> {
            // Nulls round-trip, as Parcel's string methods accept and return null.
            override fun createFromParcel(parcel: Parcel) = AddressDTO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<AddressDTO>(size)

        }
    }
}
