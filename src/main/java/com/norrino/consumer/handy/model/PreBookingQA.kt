/*
 * Carries a question and an optional answer across Parcel boundaries, writing and reading both
 * fields in the same order.
 */
package com.norrino.consumer.handy.model

import android.os.Parcel
import android.os.Parcelable

data class PreBookingQA(
    val question: String,
    val answer: String?

) : Parcelable {
    /**
     * Reads in write order; a null question string in the parcel throws here.
     */
    private constructor(parcel: Parcel) : this(
        question = parcel.readString()!!,
        answer = parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(question)
        out.writeString(answer)
    }

    /**
     * Named CREATOR so the Parcelable framework finds it.
     */
    companion object CREATOR : Parcelable.Creator<PreBookingQA> {
        override fun createFromParcel(parcel: Parcel): PreBookingQA {
            return PreBookingQA(parcel)
        }

        override fun newArray(size: Int): Array<PreBookingQA?> {
            return arrayOfNulls(size)
        }
    }
}
