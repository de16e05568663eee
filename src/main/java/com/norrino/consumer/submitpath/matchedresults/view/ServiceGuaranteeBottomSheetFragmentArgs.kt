/*
 * Carries a nullable srOid across Android's Parcel mechanism. writeToParcel and Creator must keep
 * the same field order so that a value written by one is read back unchanged by the other.
 */
package com.norrino.consumer.submitpath.matchedresults.view

import android.os.Parcel
import android.os.Parcelable

data class ServiceGuaranteeBottomSheetFragmentArgs(val srOid: Long?) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Parcel has no nullable Long, so null and non-null are told apart by the leading flag. For
     * example, srOid 42 writes 1 then 42, while null writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // a leading 0/1 flag marks whether srOid is present
        if(srOid == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(srOid)
        }
    }

    class Creator : Parcelable.Creator<ServiceGuaranteeBottomSheetFragmentArgs> {
        override fun createFromParcel(source: Parcel): ServiceGuaranteeBottomSheetFragmentArgs {
            // Reads the flag first. The Long is read only when the flag is non-zero, mirroring
            // writeToParcel.
            return ServiceGuaranteeBottomSheetFragmentArgs(if (source.readInt() == 0) null else source.readLong())
        }

        override fun newArray(size: Int) = arrayOfNulls<ServiceGuaranteeBottomSheetFragmentArgs>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceGuaranteeBottomSheetFragmentArgs> = Creator()
    }
}
