/*
 * Packs the three values of a request that names a project action, the srOid number it goes with
 * and a user id into an Android Parcel. The fields are written and read back by position, so
 * writeToParcel and createFromParcel must list them in the same order.
 */
package com.norrino.consumer.projectaction

import android.os.Parcel
import android.os.Parcelable

data class InvalidateProjectActionsRequestDTO(
    val srOid: Int = 0,
    val projectActionId: String = "",
    val userId: String = "",
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(srOid)
        parcel.writeString(projectActionId)
        parcel.writeString(userId)
    }

    companion object CREATOR : Parcelable.Creator<InvalidateProjectActionsRequestDTO> {
        override fun createFromParcel(parcel: Parcel): InvalidateProjectActionsRequestDTO {
            // Both strings are non-null here, so each !! throws NullPointerException if the parcel
            // holds a null string at that position.
            return InvalidateProjectActionsRequestDTO(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<InvalidateProjectActionsRequestDTO?> {
            return arrayOfNulls(size)
        }
    }
}
