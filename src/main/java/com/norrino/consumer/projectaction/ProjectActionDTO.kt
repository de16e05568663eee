/*
 * Moves a project action record through an Android Parcel, together with its nested data and
 * project values. writeToParcel writes the eight plain fields and then asks each nested value to
 * write itself into the same parcel. createFromParcel reads them back by position, so the field
 * order in both methods, including the order of the nested values, must stay the same.
 */
package com.norrino.consumer.projectaction

import android.os.Parcel
import android.os.Parcelable

data class ProjectActionDTO(
    val userId: String = "",
    val name: String = "",
    val srOid: Long = 0,
    val projectActionId: String = "",
    val projectActionType: String = "",
    val description: String = "",
    val projectActionStatus: String = "",
    val projectActionCreationDate: String = "",
    val data: ProjectActionData = ProjectActionData(),
    val project: ProjectDTO = ProjectDTO(),
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(name)
        parcel.writeLong(srOid)
        parcel.writeString(projectActionId)
        parcel.writeString(projectActionType)
        parcel.writeString(description)
        parcel.writeString(projectActionStatus)
        parcel.writeString(projectActionCreationDate)
        // The nested values are written inline with their own writeToParcel and not with
        // writeParcelable, so no class name or null marker comes before them.
        data.writeToParcel(parcel, flags)
        project.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ProjectActionDTO> {
        override fun createFromParcel(parcel: Parcel): ProjectActionDTO {
            return ProjectActionDTO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ProjectActionData.CREATOR.createFromParcel(parcel),
                ProjectDTO.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<ProjectActionDTO?> {
            return arrayOfNulls(size)
        }
    }
}
