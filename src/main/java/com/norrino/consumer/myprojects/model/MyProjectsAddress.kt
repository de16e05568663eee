/*
 * Holds a street address, city, state and zip that can be passed between Android components as a
 * Parcelable. Equality and hashing both ignore case. The parcel write order and read order must
 * stay the same.
 */
package com.norrino.consumer.myprojects.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Locale

data class MyProjectsAddress(val address1: String,
                             val city: String,
                             val state: String,
                             val zip: String,
): Parcelable {
    /**
     * Overrides the data class equals so that, for example, "12 Main St" and "12 MAIN ST" in the
     * same city, state and zip compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyProjectsAddress) return false

        if (!address1.equals(other.address1, true)) return false
        if (!city.equals(other.city, true)) return false
        if (!state.equals(other.state, true)) return false
        return zip.equals(other.zip, true)
    }

    /**
     * Lowercases each field before hashing, so addresses that equals treats as equal also produce
     * the same hash.
     */
    override fun hashCode(): Int {
        var result = address1.lowercase(Locale.getDefault()).hashCode()
        result = 31 * result + city.lowercase(Locale.getDefault()).hashCode()
        result = 31 * result + state.lowercase(Locale.getDefault()).hashCode()
        result = 31 * result + zip.lowercase(Locale.getDefault()).hashCode()
        return result
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(address1)
        writeString(city)
        writeString(state)
        writeString(zip)
    }

    companion object CREATOR : Parcelable.Creator<MyProjectsAddress> {
        /**
         * Reads the strings in the order writeToParcel wrote them, and the !! makes it throw if
         * any field reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): MyProjectsAddress =
            MyProjectsAddress(
                address1 = parcel.readString()!!,
                city = parcel.readString()!!,
                state = parcel.readString()!!,
                zip = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<MyProjectsAddress?> = arrayOfNulls(size)
    }
}
