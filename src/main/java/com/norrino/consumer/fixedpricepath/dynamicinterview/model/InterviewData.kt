/*
 * Holds an interview's pages and base minutes and parcels them. The layout is a presence flag,
 * then a page count and each page only when the flag is 1, then baseMinutes. createFromParcel
 * reads the same sequence back.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InterviewData(
    val pages: List<Page>? = emptyList(),
    @SerializedName("base_minutes")
    val baseMinutes: Double
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes flag 0, while an empty list writes flag 1 and count 0, so null and
        // empty survive the round trip as different values.
        if (pages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pages!!.size)
            pages!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeDouble(baseMinutes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InterviewData> {
        override fun createFromParcel(parcel: Parcel): InterviewData {
            val pages = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                List(size) { Page.createFromParcel(parcel) }
            }
            // baseMinutes is read only after all pages, because it is written last.
            return InterviewData(pages, parcel.readDouble())
        }
        override fun newArray(size: Int): Array<InterviewData?> {
            return arrayOfNulls(size)
        }
    }
}
