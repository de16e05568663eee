/*
 * Wraps the payment being declined as a Parcelable so it can travel between screens as a
 * navigation argument. The parcel constructor must read fields in exactly the order writeToParcel
 * writes them: type name, proId, paymentProId, uuid, then the nested PaymentStatus.
 */
package com.norrino.consumer.decline_payment.model

import android.os.Parcel
import android.os.Parcelable
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.payment.PayProType

data class DeclinePaymentInfo(
    val payType: PayProType,
    val proId: Long,
    val paymentProId: Long,
    val paymentUuid: String,
    val payment: PaymentStatus,
) : Parcelable {

    /**
     * A null string throws through !!, and a type name that matches no PayProType constant makes
     * valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        PayProType.valueOf(parcel.readString()!!),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        PaymentStatus.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(payType.name)
        parcel.writeLong(proId)
        parcel.writeLong(paymentProId)
        parcel.writeString(paymentUuid)
        // PaymentStatus is written inline and read back through its own CREATOR, so no class name
        // is stored in the parcel.
        payment.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<DeclinePaymentInfo> {
        override fun createFromParcel(parcel: Parcel): DeclinePaymentInfo {
            return DeclinePaymentInfo(parcel)
        }

        override fun newArray(size: Int): Array<DeclinePaymentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
