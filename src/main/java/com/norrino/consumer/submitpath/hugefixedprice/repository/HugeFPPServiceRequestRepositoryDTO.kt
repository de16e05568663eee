/*
 * Carries a fixed-price request through an Android Parcel: contact details, category, task
 * interview, the chosen invoice and extras, several alternative invoices, project name, booking
 * time and frequency. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order, using the same mix of strings, presence flags, nested parcelables and Serializable
 * values. Adding, removing or reordering a field therefore means changing both sides together.
 * CREATOR hands the constructor to the framework when the object is read back.
 */
package com.norrino.consumer.submitpath.hugefixedprice.repository

import android.os.Parcel
import android.os.Parcelable
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.model.ExtrasDto
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceCategory
import com.norrino.consumer.submitpath.hugefixedprice.model.Frequency
import java.util.ArrayList
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class HugeFPPServiceRequestRepositoryDTO (
    var fullName: String?,
    var firstName: String?,
    var lastName: String?,
    var email: String?,
    var phone: String?,
    var category: FixedPriceCategory?,
    var taskInterview: HandyTaskInterview?,
    var taskName: String?,
    var serviceRequest: ServiceRequest?,
    var selectedInvoice: HandyInvoiceResponseDto?,
    var selectedExtras: List<ExtrasDto>?,
    var goodInvoice: HandyInvoiceResponseDto?,
    var betterInvoice: HandyInvoiceResponseDto?,
    var bestInvoice: HandyInvoiceResponseDto?,
    var onceInvoice: HandyInvoiceResponseDto?,
    var monthlyInvoice: HandyInvoiceResponseDto?,
    var biweeklyInvoice: HandyInvoiceResponseDto?,
    var weeklyInvoice: HandyInvoiceResponseDto?,
    var projectName: String?,
    var bookingDateTime: Date?,
    var frequency: Frequency?): Parcelable {
    // Nullable parcelables, the list and the enum are preceded by a 1/0 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0)
            parcelableCreator<FixedPriceCategory>().createFromParcel(parcel)
        else null,
        if(parcel.readInt()!=0)
            parcelableCreator<HandyTaskInterview>().createFromParcel(parcel)
        else null,
        parcel.readString(),
        parcel.readSerializable() as ServiceRequest?,
        parcel.readSerializable() as HandyInvoiceResponseDto?,
        if (parcel.readInt() != 0) {
            // The element count comes right after the presence flag, and each ExtrasDto is then
            // read through its creator, so an empty list (size 0) comes back empty, not null.
            val listSize = parcel.readInt()
            val list = ArrayList<ExtrasDto>(listSize)
            for (i in 0 until listSize) {
                list.add(parcelableCreator<ExtrasDto>().createFromParcel(parcel))
            }
            list
        } else {
            null
        },
        parcel.readSerializable() as HandyInvoiceResponseDto?,
        parcel.readSerializable() as HandyInvoiceResponseDto?,
        parcel.readSerializable() as HandyInvoiceResponseDto?,
        parcel.readSerializable() as HandyInvoiceResponseDto?,
        parcel.readSerializable() as HandyInvoiceResponseDto?,
        parcel.readSerializable() as HandyInvoiceResponseDto?,
        parcel.readSerializable() as HandyInvoiceResponseDto?,
        parcel.readString(),
        parcel.readSerializable() as Date?,
        if (parcel.readInt() != 0)
            Frequency.valueOf(parcel.readString()!!)
        else null) {
    }

    /**
     * Writes fields in the constructor's read order; the incoming flags are ignored and 0 is
     * passed to nested writes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullName)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(phone)
        // Writes flag 1 followed by the category's own payload, or flag 0 alone; the reader checks
        // this int before it calls the category creator.
        if(category!=null){
            parcel.writeInt(1)
            category!!.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }
        if(taskInterview!=null){
            parcel.writeInt(1)
            taskInterview!!.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(taskName)
        // ServiceRequest and every invoice use Java serialization, where a null value is written
        // as a null marker and read back as null, so these fields need no presence flag.
        parcel.writeSerializable(serviceRequest)
        parcel.writeSerializable(selectedInvoice)
        // Example: two extras are written as 1, 2, then two ExtrasDto payloads back to back; a
        // null list writes only 0.
        if(selectedExtras!=null){
            parcel.writeInt(1)
            parcel.writeInt(selectedExtras!!.size)
            for(e in selectedExtras!!){
                e.writeToParcel(parcel,0)
            }
        }else{
            parcel.writeInt(0)
        }
        parcel.writeSerializable(goodInvoice)
        parcel.writeSerializable(betterInvoice)
        parcel.writeSerializable(bestInvoice)
        parcel.writeSerializable(onceInvoice)
        parcel.writeSerializable(monthlyInvoice)
        parcel.writeSerializable(biweeklyInvoice)
        parcel.writeSerializable(weeklyInvoice)
        parcel.writeString(projectName)
        // The Date goes through Serializable like the invoices, so a null booking time also needs
        // no flag.
        parcel.writeSerializable(bookingDateTime)
        // The enum is stored by its name, and valueOf on the read side must find a constant with
        // that name; the flag is what makes the reader's !! safe to apply only when a name was
        // written.
        if(frequency!=null){
            parcel.writeInt(1)
            parcel.writeString(frequency!!.name)
        }else{
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0, meaning no special contents such as file descriptors are declared.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework finds it as the class's static creator field.
     */
    companion object CREATOR : Parcelable.Creator<HugeFPPServiceRequestRepositoryDTO> {
        override fun createFromParcel(parcel: Parcel): HugeFPPServiceRequestRepositoryDTO {
            return HugeFPPServiceRequestRepositoryDTO(parcel)
        }

        /**
         * Returns an array of nulls sized as requested; the caller fills the entries.
         */
        override fun newArray(size: Int): Array<HugeFPPServiceRequestRepositoryDTO?> {
            return arrayOfNulls(size)
        }
    }

}
