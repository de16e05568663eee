/*
 * Holds a list of available choices and a reassignable list of selected ones as a PossibleAnswer.
 * It parcels each list as a count followed by that many Choices, choices first, and the creator
 * reads both back in that order.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.model

import android.os.Parcel
import android.os.Parcelable

data class MultipleChoice(
    val choices: List<Choices>,
    var selectedValues: List<Choices> = emptyList(),
) : PossibleAnswer(), Parcelable {

    /**
     * The data-class copy is shallow: the new object shares both list instances, but reassigning
     * selectedValues on the copy leaves the original unchanged.
     */
    override fun copySelf(): PossibleAnswer = copy()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        choices.let {
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        selectedValues.let {
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultipleChoice> {
        override fun createFromParcel(parcel: Parcel): MultipleChoice {
            return MultipleChoice(
                mutableListOf<Choices>().apply {
                    // The count read here bounds how many Choices are read before the selected
                    // list starts, so the two counts must match what was written.
                    repeat(parcel.readInt()) {
                        add(Choices.createFromParcel(parcel))
                    }
                },
                mutableListOf<Choices>().apply {
                    repeat(parcel.readInt()) {
                        add(Choices.createFromParcel(parcel))
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<MultipleChoice?> {
            return arrayOfNulls(size)
        }
    }
}
