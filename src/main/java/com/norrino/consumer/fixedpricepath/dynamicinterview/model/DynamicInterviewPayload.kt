/*
 * A parcelable interview payload that carries identifiers, timestamps, status, a display name, a
 * revision and the nested InterviewData. writeToParcel writes the fields in declaration order and
 * passes the nested data last, and CREATOR reads them back in that same order, so the two methods
 * must change together.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.model

import android.os.Parcel
import android.os.Parcelable

data class DynamicInterviewPayload(
    val interviewUuid: String,
    val modifyingEntityId: Long,
    val createDateTime: String,
    val modifyDateTime: String,
    val versionStatus: String,
    val displayName: String,
    val revisionId: Long,
    val interviewData: InterviewData,
): Parcelable {
    /**
     * The destination must not be null: the !! throws before anything is written.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) = dest!!.run {
        writeString(interviewUuid)
        writeLong(modifyingEntityId)
        writeString(createDateTime)
        writeString(modifyDateTime)
        writeString(versionStatus)
        writeString(displayName)
        writeLong(revisionId)
        // The nested data is written after every scalar, matching createFromParcel, which reads it
        // last.
        interviewData.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DynamicInterviewPayload> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Each readString()!! throws if that slot held a null string.
            DynamicInterviewPayload(
                readString()!!,
                readLong(),
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readLong(),
                InterviewData.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DynamicInterviewPayload?> {
            return arrayOfNulls(size)
        }

    }
}
