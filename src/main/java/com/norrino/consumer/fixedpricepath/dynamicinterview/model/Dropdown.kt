/*
 * An answer type holding a choice list and a reassignable selected choice, which it can copy and
 * pass through an Android Parcel.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.model

import android.os.Parcel
import android.os.Parcelable

data class Dropdown(
    val choices: List<Choices>,
    var selectedValue: Choices
) : PossibleAnswer() {

    override fun copySelf(): PossibleAnswer {
        // The copy shares the same list and Choices objects, but reassigning selectedValue later
        // changes only one of the two.
        return this.copy(choices, selectedValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many Choices to read before it reads
        // the selected one.
        parcel.writeInt(choices.size)
        for(choice in choices) {
            choice.writeToParcel(parcel, flags)
        }
        selectedValue.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<Dropdown> {
        override fun createFromParcel(parcel: Parcel): Dropdown {
            return Dropdown(
                mutableListOf<Choices>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(Choices.CREATOR.createFromParcel(parcel))
                    }
                },
                Choices.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Dropdown?> {
            return arrayOfNulls(size)
        }
    }
}
