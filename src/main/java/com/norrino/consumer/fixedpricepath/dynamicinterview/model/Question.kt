/*
 * Holds one interview question with its answer and converts it to and from a Parcel. A Parcel
 * keeps no field names, so writeToParcel and the Parcel constructor must handle the fields in the
 * same order. CREATOR gives Android that constructor when a Question is read back. Visibility and
 * the required-text flag are mutable and are saved as they stand when written.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.model

import android.os.Parcel
import android.os.Parcelable

data class Question (
    val id: String,
    val type: DynamicInterviewType,
    val text: String,
    val answer: PossibleAnswer,
    val visibleIf: String?,
    val requiredIf: String?,
    val durationCoefficient : Double? = 0.0,
    val durationThreshold : Double? = 0.0,
    var isVisible: Boolean = true,
    val isRequired: Boolean = false,
    var showIsRequiredText: Boolean = false,
    val questionIndex: Int? = null,
    val hintResId: Int? = null
) :  Parcelable{
    /**
     * Reads in writeToParcel's order. Each nullable number comes after a 0/1 flag, and each !!
     * throws if the matching value was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        DynamicInterviewType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readParcelable<PossibleAnswer>(Question::class.java.classLoader)!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type.name)
        parcel.writeString(text)
        // The answer's class name is written along with it, so readParcelable can find that
        // subclass's CREATOR through the class loader.
        parcel.writeParcelable(answer, flags)
        parcel.writeString(visibleIf)
        parcel.writeString(requiredIf)
        // A lone 0 stands for null. Otherwise a 1 is followed by the value, so 1.5 is written as 1
        // then 1.5 and is read back as 1.5.
        if (durationCoefficient == null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeDouble(durationCoefficient)
        }
        if (durationThreshold == null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeDouble(durationThreshold)
        }
        // Booleans are stored as 1 or 0 and are read back by checking for non-zero.
        parcel.writeInt(if (isVisible) 1 else 0)
        parcel.writeInt(if (isRequired) 1 else 0)
        parcel.writeInt(if (showIsRequiredText) 1 else 0)
        if (questionIndex == null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeInt(questionIndex)
        }
        if (hintResId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(hintResId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            return Question(parcel)
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }

}
