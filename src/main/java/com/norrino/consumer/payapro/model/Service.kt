package com.norrino.consumer.payapro.model

import android.os.Parcel
import android.os.Parcelable

/**
 * What a payment is for: its [type] (a PayProType name, e.g. HA_PAY or PAY_FOR_ALL), the request
 * and pro it belongs to and the pro's message.
 */
data class Service(
    val type: String,
    val srOid: Long? = null,
    val name: String? = null,
    val description: String? = null,
    val message: String? = null,
    val spCompanyName: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeValue(srOid)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(message)
        parcel.writeString(spCompanyName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Service> {
        override fun createFromParcel(parcel: Parcel): Service = Service(
            parcel.readString().orEmpty(),
            parcel.readValue(Long::class.java.classLoader) as Long?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Service?> = arrayOfNulls(size)
    }
}
