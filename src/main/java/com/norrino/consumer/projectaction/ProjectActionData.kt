/*
 * Moves four string fields between Android components by writing them to a Parcel and reading them
 * back in the same fixed order.
 */
package com.norrino.consumer.projectaction

import android.os.Parcel
import android.os.Parcelable

data class ProjectActionData(
    val spFirstName: String = "",
    val spCompanyName: String = "",
    val spLastName: String = "",
    val spId: String = "",
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields are written in declaration order, and createFromParcel reads them back in that same
     * order, so any change must be made in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(spFirstName)
        parcel.writeString(spCompanyName)
        parcel.writeString(spLastName)
        parcel.writeString(spId)
    }

    companion object CREATOR : Parcelable.Creator<ProjectActionData> {
        override fun createFromParcel(parcel: Parcel): ProjectActionData {
            // Each readString result is asserted non-null, which holds for parcels written by
            // writeToParcel because every field is a non-null String.
            return ProjectActionData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProjectActionData?> {
            return arrayOfNulls(size)
        }
    }


}
