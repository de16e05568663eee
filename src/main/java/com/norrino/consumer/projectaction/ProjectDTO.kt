/*
 * Parcels a project as its service task id alone. writeToParcel writes taskOid as one long, and
 * CREATOR reads that long back into a new ServiceInfo, so both sides must keep the same order and
 * width.
 */
package com.norrino.consumer.projectaction

import android.os.Parcel
import android.os.Parcelable

data class ProjectDTO(
    val serviceInfo: ServiceInfo = ServiceInfo(),
) : Parcelable {
    override fun describeContents(): Int = 0

    // Written inline: ProjectActionDTO's CREATOR reads it back through ProjectDTO.CREATOR.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(serviceInfo.taskOid)
    }

    data class ServiceInfo(val taskOid: Long = 0)

    companion object CREATOR : Parcelable.Creator<ProjectDTO> {
        override fun createFromParcel(parcel: Parcel): ProjectDTO {
            return ProjectDTO(ServiceInfo(parcel.readLong()))
        }

        override fun newArray(size: Int): Array<ProjectDTO?> {
            return arrayOfNulls(size)
        }
    }
}
