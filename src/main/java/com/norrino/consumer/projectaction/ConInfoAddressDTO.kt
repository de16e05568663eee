/*
 * Carries an address record, a numeric id plus a city, state, zip and three address lines that may
 * each be null, through an Android Parcel. writeToParcel and CREATOR.createFromParcel must list
 * the fields in the same order, because a Parcel stores values by position with no names.
 */
package com.norrino.consumer.projectaction

import android.os.Parcel
import android.os.Parcelable

data class ConInfoAddressDTO(
    val addressId: Long = 0,
    val conCity: String? = null,
    val conState: String? = null,
    val conZip: String? = null,
    val conAddressLine1: String? = null,
    val conAddressLine2: String? = null,
    val conAddressLine3: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id goes first as a long and is followed by the six strings; a null string is written
        // as null and readString returns it as null.
        parcel.writeLong(addressId)
        parcel.writeString(conCity)
        parcel.writeString(conState)
        parcel.writeString(conZip)
        parcel.writeString(conAddressLine1)
        parcel.writeString(conAddressLine2)
        parcel.writeString(conAddressLine3)
    }

    companion object CREATOR : Parcelable.Creator<ConInfoAddressDTO> {
        override fun createFromParcel(parcel: Parcel): ConInfoAddressDTO {
            // Arguments are read in exactly the order they were written.
            return ConInfoAddressDTO(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ConInfoAddressDTO?> {
            return arrayOfNulls(size)
        }
    }
}
