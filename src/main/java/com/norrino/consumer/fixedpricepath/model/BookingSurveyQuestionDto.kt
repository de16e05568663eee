/*
 * A survey question parcelled by hand. The nullable id travels as a boxed value, the three strings
 * as strings, and the options as a typed list read back through the option class's CREATOR.
 */
package com.norrino.consumer.fixedpricepath.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A question of a booking's survey: its display label, its subtype (dropdown, text, photo, ...)
 * and the options a choice question offers.
 */
data class BookingSurveyQuestionDto(
    val id: Int?,
    val label: String?,
    val subtype: String?,
    val machineName: String?,
    val options: List<BookingSurveyResponseQuestionOptionsDto>?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(BookingSurveyResponseQuestionOptionsDto)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(label)
        parcel.writeString(subtype)
        parcel.writeString(machineName)
        parcel.writeTypedList(options)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BookingSurveyQuestionDto> {
        override fun createFromParcel(parcel: Parcel) = BookingSurveyQuestionDto(parcel)
        override fun newArray(size: Int): Array<BookingSurveyQuestionDto?> = arrayOfNulls(size)
    }
}
