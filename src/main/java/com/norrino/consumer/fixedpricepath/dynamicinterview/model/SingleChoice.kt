/*
 * A single-select answer that holds a list of choices and an optional, mutable selection. Its
 * choices are written inline and read back through Choices.CREATOR, so both sides rely on the same
 * order.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.model

import android.os.Parcel
import android.os.Parcelable

data class SingleChoice (
    val choices: List<Choices>,
    var selectedValue: Choices? = null,
) : PossibleAnswer(){
    /**
     * The data class copy is shallow: the new instance shares the same choices list and the same
     * selected Choices object.
     */
    override fun copySelf() = copy()

    // Choices are written without per-item markers, so they are read back one by one
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { Choices.CREATOR.createFromParcel(parcel) },
        if(parcel.readInt() == 0) null else Choices.CREATOR.createFromParcel(parcel)
    ) {}

    /**
     * Writes the count, then each choice with no marker, then a 0/1 flag and the selection. For
     * example, two choices with none selected are written as 2, both choices, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(choices.size)
        choices.forEach{
            it.writeToParcel(parcel,flags)
        }
        if(selectedValue == null)parcel.writeInt(0) else {
            parcel.writeInt(1)
            selectedValue?.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SingleChoice> {
        override fun createFromParcel(parcel: Parcel): SingleChoice {
            return SingleChoice(parcel)
        }

        override fun newArray(size: Int): Array<SingleChoice?> {
            return arrayOfNulls(size)
        }
    }

}
