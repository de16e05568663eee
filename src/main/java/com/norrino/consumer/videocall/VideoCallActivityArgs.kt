/*
 * Carries the service provider and service request into VideoCallActivity as one Parcelable intent
 * extra. Each is written as a Serializable, so both objects must be Serializable at runtime.
 */
package com.norrino.consumer.videocall

import android.os.Parcel
import android.os.Parcelable

import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest

data class VideoCallActivityArgs(val pro: ServiceProviderResultInterface, val serviceRequest: ServiceRequest) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(pro)
        dest.writeSerializable(serviceRequest)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<VideoCallActivityArgs> {
            override fun createFromParcel(parcel: Parcel): VideoCallActivityArgs {
                // Reads in the same order that writeToParcel wrote, pro first and then
                // serviceRequest. Reordering either side would make the casts fail.
                return VideoCallActivityArgs(parcel.readSerializable() as ServiceProviderResultInterface, parcel.readSerializable() as ServiceRequest)
            }

            override fun newArray(size: Int): Array<VideoCallActivityArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
