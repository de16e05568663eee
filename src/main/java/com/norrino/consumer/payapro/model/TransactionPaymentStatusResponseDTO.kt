/*
 * Carries a payment status result across Android parcel boundaries. writeToParcel flattens the
 * seven scalar fields in declaration order, then writes a count followed by each
 * TransactionParameter. The nested Creator reads them back in exactly that order to rebuild the
 * object. CREATOR is the static field the platform looks up when unparceling.
 */
package com.norrino.consumer.payapro.model

import android.os.Parcel
import android.os.Parcelable

data class TransactionPaymentStatusResponseDTO(
        var statusId: Int,
        var subStatusId: Int,
        var message: String,
        var errorMessage: String,
        var path: String,
        var statusTimeStamp: String,
        var requestId: String,
        var allParameters: List<TransactionParameter>) : Parcelable {
    class Creator : Parcelable.Creator<TransactionPaymentStatusResponseDTO> {
        /**
         * The reading order must match writeToParcel field for field, because any reorder shifts
         * every later value. A null string in the parcel makes the !! throw, so this only accepts
         * parcels produced by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): TransactionPaymentStatusResponseDTO {
            val statusId = parcel.readInt()
            val subStatusId = parcel.readInt()
            val message = parcel.readString()!!
            val errorMessage = parcel.readString()!!
            val path = parcel.readString()!!
            val statusTimeStamp = parcel.readString()!!
            val requestId = parcel.readString()!!
            // This is the count prefix written by writeToParcel. A count of 0 gives back an empty
            // list, and each parameter then reads its own fields from the same parcel position.
            val count = parcel.readInt()
            val parameters = ArrayList<TransactionParameter>(count)
            repeat(count) { parameters.add(TransactionParameter.CREATOR.createFromParcel(parcel)) }
            return TransactionPaymentStatusResponseDTO(statusId, subStatusId, message, errorMessage, path, statusTimeStamp, requestId, parameters)
        }

        override fun newArray(size: Int): Array<TransactionPaymentStatusResponseDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionPaymentStatusResponseDTO> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(statusId)
        out.writeInt(subStatusId)
        out.writeString(message)
        out.writeString(errorMessage)
        out.writeString(path)
        out.writeString(statusTimeStamp)
        out.writeString(requestId)
        out.writeInt(allParameters.size)
        allParameters.forEach { it.writeToParcel(out, flags) }
    }
}
