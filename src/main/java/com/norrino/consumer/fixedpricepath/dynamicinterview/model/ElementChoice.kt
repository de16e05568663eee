/*
 * Carries one element choice through a Parcel. It writes text, value, extrasType and extrasValue
 * in that order, and createFromParcel reads them back in the same order.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.model

import android.os.Parcel
import android.os.Parcelable

/** A choice of a published interview element: shown [text], sent [value], and any extra it adds. */
data class ElementChoice(
    val text: String,
    val value: String,
    val extrasType: String? = null,
    val extrasValue: Float? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(value)
        parcel.writeString(extrasType)
        // writeValue keeps a null extrasValue null through the Parcel, where writeFloat could not.
        parcel.writeValue(extrasValue)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ElementChoice> {
        /**
         * text and value are read with !!, so a parcel holding a null in either throws here.
         */
        override fun createFromParcel(parcel: Parcel): ElementChoice = ElementChoice(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readValue(Float::class.java.classLoader) as Float?
        )

        override fun newArray(size: Int): Array<ElementChoice?> = arrayOfNulls(size)
    }
}
