/*
 * Survey photo DTOs that go into parcels. BookingSurveyPhotoDto writes its id, sizes and saved
 * flag by hand and reads them back in the same order. The nested size and url types are @Parcelize
 * classes that carry their own parcel code.
 */
package com.norrino.consumer.fixedpricepath.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A photo uploaded to a booking's survey; [saved] tells whether the survey holds it yet. */
data class BookingSurveyPhotoDto(
    val id: String,
    val sizes: BookingSurveyPhotoSizesDto? = null,
    var saved: Boolean = true
) : Parcelable {

    /**
     * Reads back in write order: id, sizes, saved flag. A null id becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readParcelable(BookingSurveyPhotoSizesDto::class.java.classLoader),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A null sizes is written too, and readParcelable gives it back as null.
        parcel.writeParcelable(sizes, flags)
        // The flag is written as 1 or 0, and any non-zero value reads back as true.
        parcel.writeInt(if (saved) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BookingSurveyPhotoDto> {
        override fun createFromParcel(parcel: Parcel) = BookingSurveyPhotoDto(parcel)
        override fun newArray(size: Int): Array<BookingSurveyPhotoDto?> = arrayOfNulls(size)
    }
}

/** The photo's renditions, named by the length of their long side. */
@Parcelize
data class BookingSurveyPhotoSizesDto(
    @SerializedName("long_dimension_500")
    val longDimension500: BookingSurveyPhotoUrlDto? = null,
    @SerializedName("long_dimension_2600")
    val longDimension2600: BookingSurveyPhotoUrlDto? = null
) : Parcelable

@Parcelize
data class BookingSurveyPhotoUrlDto(val url: String?) : Parcelable
