/*
 * Parcelable bundle of what the contact sheet needs: the pro, the service request and two flags
 * choosing which contact rows appear. Both entity objects travel as Serializable values and the
 * booleans as ints. writeToParcel and CREATOR share one fixed field order.
 */
package com.norrino.consumer.submitpath.matchedresults.view

import android.os.Parcel
import android.os.Parcelable

import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest

data class MatchedResultsBottomSheetFragmentArgs(
        val pro: ServiceProviderResultInterface,
        val canShowVideoChat: Boolean,
        val canShowSendMessage: Boolean,
        val serviceRequest: ServiceRequest
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads pro, video flag, message flag and request in exactly this sequence,
     * so reordering either side swaps the flags or breaks the casts. Booleans are stored as 1 or
     * 0; for example, true is written as 1 and read back as 1 != 0, which is true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(pro)
        dest.writeInt(if (canShowVideoChat) 1 else 0)
        dest.writeInt(if (canShowSendMessage) 1 else 0)
        dest.writeSerializable(serviceRequest)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchedResultsBottomSheetFragmentArgs> = object : Parcelable.Creator<MatchedResultsBottomSheetFragmentArgs> {
            // The casts throw ClassCastException if the parcel holds objects other than the
            // expected types at those positions.
            override fun createFromParcel(parcel: Parcel): MatchedResultsBottomSheetFragmentArgs = MatchedResultsBottomSheetFragmentArgs(
                    parcel.readSerializable() as ServiceProviderResultInterface,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    (parcel.readSerializable() as ServiceRequest)
            )

            override fun newArray(size: Int): Array<MatchedResultsBottomSheetFragmentArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
