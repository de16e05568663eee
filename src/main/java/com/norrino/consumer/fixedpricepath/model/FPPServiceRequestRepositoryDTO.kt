/*
 * Packs a service request with its invoice result, task interview, task, booking time and optional
 * interview, survey and scheduling data into one Parcelable so it can be passed between Android
 * components. writeToParcel writes the fields in a fixed order, and Creator reads them back in
 * exactly that order, so any change to one side must be made on the other too. Each nullable field
 * is written as an int flag (1 if present, 0 if null) followed by its payload only when present.
 */
package com.norrino.consumer.fixedpricepath.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewPayload
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Question
import com.norrino.consumer.fixedpricepath.flexscheduling.TimeSelectionViewObject
import com.norrino.consumer.webservice.task.Task
import java.io.Serializable
import java.util.Date

data class FPPServiceRequestRepositoryDTO(
    val serviceRequest: ServiceRequest,
    val invoiceStatus: HandyInvoiceStatus.Success,
    val taskInterview: HandyTaskInterview,
    val task: Task,
    val bookingTime: Date,
    val dynamicInterviewPayload: DynamicInterviewPayload?,
    val dynamicSurveyElements: List<Question>?,
    val timeSelectionViewObject: TimeSelectionViewObject?
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Java serialization is used here; the Creator reads it back with readSerializable and
            // casts it to ServiceRequest.
            writeSerializable(serviceRequest as Serializable)
            invoiceStatus.writeToParcel(parcel, flags)
            taskInterview.writeToParcel(parcel, flags)
            writeSerializable(task as Serializable)
            writeSerializable(bookingTime)
            // Writes flag 1 and then the payload when present, or only flag 0 when null; the
            // Creator's readInt() != 0 check mirrors this.
            dynamicInterviewPayload?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: run {
                writeInt(0)
            }
            // The list is written as flag, size, then each element, so two questions give 1, 2,
            // q1, q2 and null gives just 0. An empty list writes 1, 0 and reads back as an empty
            // list, not null.
            dynamicSurveyElements?.let { list ->
                writeInt(1)
                writeInt(list.size)
                list.forEach {
                    it.writeToParcel(this, flags)
                }
            } ?: run {
                writeInt(0)
            }
            timeSelectionViewObject?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: run {
                writeInt(0)
            }
        }
    }

    /**
     * Each read must consume the parcel in the same sequence writeToParcel produced, or later
     * fields are decoded from the wrong bytes.
     */
    class Creator : Parcelable.Creator<FPPServiceRequestRepositoryDTO> {
        override fun createFromParcel(source: android.os.Parcel): FPPServiceRequestRepositoryDTO =
            FPPServiceRequestRepositoryDTO(
                source.readSerializable() as ServiceRequest,
                HandyInvoiceStatus.Success.CREATOR.createFromParcel(source),
                parcelableCreator<HandyTaskInterview>().createFromParcel(source),
                source.readSerializable() as Task,
                source.readSerializable() as Date,
                if (source.readInt() != 0) DynamicInterviewPayload.CREATOR.createFromParcel(source) else null,
                if(source.readInt() == 0) null else with(source.readInt()) {
                    // Here this is the element count read after the presence flag, so the list is
                    // pre-sized to it.
                    val l = ArrayList<Question>(this)
                    for(index in 0 until this) {
                        l.add(Question.CREATOR.createFromParcel(source))
                    }
                    l
                },
                if(source.readInt() != 0) {
                    TimeSelectionViewObject.CREATOR.createFromParcel(source)
                } else null
            )

        override fun newArray(size: Int): Array<FPPServiceRequestRepositoryDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FPPServiceRequestRepositoryDTO> = Creator()
    }
}
