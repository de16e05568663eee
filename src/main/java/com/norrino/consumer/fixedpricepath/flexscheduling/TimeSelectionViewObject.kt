/*
 * A time row that is parcelled by hand. writeToParcel and createFromParcel walk the same nine
 * fields in the same order. Strings that read back as null become empty, the view type goes by
 * enum name, and the click handler is replaced by an empty lambda.
 */
package com.norrino.consumer.fixedpricepath.flexscheduling

import android.os.Parcel
import android.os.Parcelable

/**
 * One time or window on the scheduling screen. The click handler is not parcelled: an object read
 * back from a parcel does nothing when clicked.
 */
data class TimeSelectionViewObject(
    val id: Int,
    val content: String,
    val startTimeInMillis: Long,
    val description: String = "",
    val isSelected: Boolean = false,
    val isAvailable: Boolean = true,
    val viewType: ViewType,
    val formattedWindowStartAt: String = "",
    val formattedWindowEndAt: String = "",
    val clickHandle: (TimeSelectionViewObject) -> Unit
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order must match the argument order in createFromParcel; adding a field means
     * changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(content)
        parcel.writeLong(startTimeInMillis)
        parcel.writeString(description)
        // Booleans travel as 1 or 0 and read back as non-zero.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isAvailable) 1 else 0)
        // By name rather than ordinal, so the value survives a reordering of the enum; an unknown
        // name reads as an exact time.
        parcel.writeString(viewType.name)
        parcel.writeString(formattedWindowStartAt)
        parcel.writeString(formattedWindowEndAt)
    }

    companion object CREATOR : Parcelable.Creator<TimeSelectionViewObject> {
        /**
         * The empty lambda is a new object, and a data class compares lambdas by reference, so an
         * item read back never equals the one written.
         */
        override fun createFromParcel(source: Parcel) = TimeSelectionViewObject(
            source.readInt(),
            source.readString().orEmpty(),
            source.readLong(),
            source.readString().orEmpty(),
            source.readInt() != 0,
            source.readInt() != 0,
            ViewType.byName(source.readString().orEmpty()),
            source.readString().orEmpty(),
            source.readString().orEmpty(),
            {}
        )

        override fun newArray(size: Int) = arrayOfNulls<TimeSelectionViewObject>(size)
    }
}
