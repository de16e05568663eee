/*
 * A survey option parcelled by hand: a nullable id as a boxed value, then its display text.
 */
package com.norrino.consumer.fixedpricepath.model

import android.os.Parcel
import android.os.Parcelable

/** An option of a booking survey choice question; the response names it by [id]. */
data class BookingSurveyResponseQuestionOptionsDto(
    val id: Int?,
    val display: String?
) : Parcelable {

    /**
     * Fields are read in write order; readValue keeps a null id null, not 0.
     */
    constructor(parcel: Parcel) : this(parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(display)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BookingSurveyResponseQuestionOptionsDto> {
        override fun createFromParcel(parcel: Parcel) = BookingSurveyResponseQuestionOptionsDto(parcel)
        override fun newArray(size: Int): Array<BookingSurveyResponseQuestionOptionsDto?> = arrayOfNulls(size)
    }
}
