/*
 * Carries a task to book again, along with its earlier booking details, an optional price range,
 * subtitle and service request, so it can travel inside an Android Parcel. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order: id, name, booking, price
 * range, subtitle, service request. Changing the order in one without the other corrupts every
 * field that follows.
 */
package com.norrino.consumer.submitpath.home2020.bookagain

import android.os.Parcel
import android.os.Parcelable
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import java.io.Serializable

data class BookAgainTask(val oid: Long, val name: String,
                         val booking: HandyBookingDetailsDTO,
                         var priceRange: String? = null,
                         var subtitle: String? = null,
                         var serviceRequest: ServiceRequest? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(oid)
        parcel.writeString(name)
        // The booking is written inline, not as a nested parcelable, so the reader calls the DTO's
        // CREATOR directly at this same position.
        booking.writeToParcel(parcel, flags)
        parcel.writeString(priceRange)
        parcel.writeString(subtitle)
        parcel.writeSerializable(serviceRequest as Serializable?)
    }

    class Creator : Parcelable.Creator<BookAgainTask> {
        override fun createFromParcel(parcel: Parcel): BookAgainTask {
            // The name can be asserted non-null because the class always writes a non-null name.
            return BookAgainTask(parcel.readLong(), parcel.readString()!!,
                    HandyBookingDetailsDTO.CREATOR.createFromParcel(parcel),
                    parcel.readString(), parcel.readString(),
                    parcel.readSerializable() as ServiceRequest?)
        }

        override fun newArray(size: Int): Array<BookAgainTask?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField()
        val CREATOR: Parcelable.Creator<BookAgainTask> = Creator()
    }
}
