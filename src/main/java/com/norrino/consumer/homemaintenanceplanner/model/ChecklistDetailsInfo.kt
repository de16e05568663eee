/*
 * Holds a checklist item's id, job id and optional date so they can be passed between Android
 * components as a Parcelable, and moves that date to a month boundary for display. The order of
 * writes in writeToParcel must match the order of reads in createFromParcel.
 */
package com.norrino.consumer.homemaintenanceplanner.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Calendar
import java.util.Date

data class ChecklistDetailsInfo(
    val id: String,
    val jobId: String,
    val date: Date? = null
) : Parcelable {
    constructor(item: HomeMaintenancePlannerChecklistModel.Checklist): this(
        id = item.id, jobId = item.jobId, date = item.date
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(jobId)
        parcel.writeSerializable(date)
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * The result is the last day of the month when the date falls in the current year and month,
     * and otherwise the first day of the date's own month; the time of day is kept. A null date
     * becomes now, so it yields the current month's last day.
     */
    fun getCalDate(): Date {
        val cal=Calendar.getInstance()

        cal.time=date?:Date()
        val day = if (cal.isSameMonth()) {
            cal.getActualMaximum(Calendar.DATE)
        } else {
            1
        }

        cal.set(Calendar.DATE, day)
        return cal.time
    }

    private fun Calendar.isSameMonth():Boolean{
        val cal = Calendar.getInstance()
        return this.get(Calendar.YEAR) == cal.get(Calendar.YEAR) &&
                this.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
    }

    companion object CREATOR : Parcelable.Creator<ChecklistDetailsInfo> {
        override fun createFromParcel(parcel: Parcel): ChecklistDetailsInfo {
            return ChecklistDetailsInfo(parcel.readString()!!, parcel.readString()!!, parcel.readSerializable() as Date?)
        }

        override fun newArray(size: Int): Array<ChecklistDetailsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
