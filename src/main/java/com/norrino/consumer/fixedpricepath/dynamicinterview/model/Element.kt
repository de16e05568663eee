/*
 * Holds a published interview element and lets it travel in a Parcel. writeToParcel writes the
 * fields in a fixed order, and CREATOR.createFromParcel reads them back in the same order and by
 * matching calls. A field added or moved on one side but not the other shifts every later read.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One question of a published dynamic interview as the backend sends it. [visibleIf] and
 * [requiredIf] are conditions on other elements' answers; [defaultValuesForMobile] preselects.
 */
data class Element(
    val type: String,
    val name: String,
    val title: String,
    val choices: List<ElementChoice>? = null,
    val isRequired: Boolean = false,
    val defaultValuesForMobile: List<String>? = null,
    val visibleIf: String? = null,
    val requiredIf: String? = null,
    val durationCoefficient: Double? = null,
    val durationThreshold: Double? = null,
    var questionIndex: Int? = null,
    val max: String? = null,
    val min: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(title)
        // A null list is written as a marker that createTypedArrayList reads back as null. Each
        // item is written through ElementChoice's own writeToParcel.
        parcel.writeTypedList(choices)
        // The Boolean is written as an Int, 1 for true and 0 for false, and read back with "!= 0".
        parcel.writeInt(if (isRequired) 1 else 0)
        parcel.writeStringList(defaultValuesForMobile)
        parcel.writeString(visibleIf)
        parcel.writeString(requiredIf)
        // writeValue tags the value's type, so a null Double or Int comes back as null instead of
        // 0.
        parcel.writeValue(durationCoefficient)
        parcel.writeValue(durationThreshold)
        parcel.writeValue(questionIndex)
        parcel.writeString(max)
        parcel.writeString(min)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Element> {
        /**
         * The three readString()!! calls throw if type, name or title is null; writeToParcel
         * always writes them non-null.
         */
        override fun createFromParcel(parcel: Parcel): Element = Element(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createTypedArrayList(ElementChoice),
            parcel.readInt() != 0,
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Double::class.java.classLoader) as Double?,
            parcel.readValue(Double::class.java.classLoader) as Double?,
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Gives Parcel an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Element?> = arrayOfNulls(size)
    }
}
