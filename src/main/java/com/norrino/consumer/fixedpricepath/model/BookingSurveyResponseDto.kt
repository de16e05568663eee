/*
 * One survey answer, parcelled by hand, with mutable answer fields. addToOptionsIds appends chosen
 * options, nullifyResponses makes a copy with every answer cleared, and
 * checkResponseValuesAreEqual compares only the answers.
 */
package com.norrino.consumer.fixedpricepath.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The consumer's answer to one booking survey question: free text, chosen options or photo ids. */
data class BookingSurveyResponseDto(
    @SerializedName("item_id")
    val itemId: Int?,
    @SerializedName("response_type")
    val responseType: String?,
    @SerializedName("photo_ids")
    var photoIds: List<String>? = null,
    @SerializedName("option_ids")
    var optionIds: MutableList<Int?>? = null,
    var text: String? = null
) : Parcelable {

    /**
     * readValue gives back a boxed list, which is cast unchecked to the mutable list type; photo
     * ids come back as a string list.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readValue(List::class.java.classLoader) as MutableList<Int?>?,
        parcel.readString()
    )

    /**
     * Creates the list on first use. Duplicate and null ids are appended as given.
     */
    fun addToOptionsIds(id: Int?) {
        if (optionIds == null) optionIds = mutableListOf()
        optionIds?.add(id)
    }

    /** The same response with every answer cleared. */
    fun nullifyResponses(): BookingSurveyResponseDto = copy(photoIds = null, optionIds = null, text = null)

    /**
     * Item id and response type are not compared. A null other equals this only when text, photo
     * ids and option ids are all null, and the lists are compared by content.
     */
    fun checkResponseValuesAreEqual(other: BookingSurveyResponseDto?): Boolean =
        text == other?.text && photoIds == other?.photoIds && optionIds == other?.optionIds

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(itemId)
        parcel.writeString(responseType)
        parcel.writeStringList(photoIds)
        // A value write, so a null or null-holding option list survives the round trip.
        parcel.writeValue(optionIds)
        parcel.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BookingSurveyResponseDto> {
        override fun createFromParcel(parcel: Parcel) = BookingSurveyResponseDto(parcel)
        override fun newArray(size: Int): Array<BookingSurveyResponseDto?> = arrayOfNulls(size)
    }
}
