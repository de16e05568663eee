package com.norrino.consumer.fixedpricepath.model

import android.os.Parcel
import android.os.Parcelable

data class AnswerDto(
        // The text label for this answer.
        val displayText: String,
        // Indicates this is the default
        // answer to be displayed
        val isDefaultAnswer: Boolean?,
        // A warning to display to the user that
        // indicates they should have a certain answer
        // selected. (can be null)
        val warningText: String?,
        // The value of this answer, to be sent to the backend
        val value: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(displayText)
            // A null flag is written alone; otherwise the flag is followed by the value
            if (isDefaultAnswer == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isDefaultAnswer) 1 else 0)
            }
            writeString(warningText)
            writeString(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<AnswerDto> {
        /**
         * Reads fields in the same order writeToParcel writes them. If displayText or value was
         * written as null, the !! throws.
         */
        override fun createFromParcel(parcel: Parcel): AnswerDto {
            val displayText = parcel.readString()!!
            val isDefaultAnswerNull = parcel.readInt()
            // A zero flag means null, and no value follows it. Otherwise the next int holds the
            // Boolean, where any nonzero value means true.
            val isDefaultAnswer = if (isDefaultAnswerNull == 0) null else parcel.readInt() != 0
            val warningText = parcel.readString()
            val value = parcel.readString()!!
            return AnswerDto(displayText, isDefaultAnswer, warningText, value)
        }

        override fun newArray(size: Int): Array<AnswerDto?> {
            return arrayOfNulls(size)
        }
    }
}
