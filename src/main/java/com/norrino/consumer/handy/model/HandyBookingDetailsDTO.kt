/*
 * Holds the details of one booking, derives its status and timing flags from those fields, and
 * carries it between Android components either as a Parcel or as a JSON string. The timing flags
 * parse the first or last appointment's date and start time in the booking's own time zone and
 * compare the result with the current clock, so their values change as time passes. There are two
 * transport paths: Gson handles jsonRepresentation and the companion parser, while a hand-written
 * Parcel layout requires writeToParcel and Creator.createFromParcel to handle every field in the
 * same order with the same presence flags.
 */
package com.norrino.consumer.handy.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.norrino.consumer.extensions.toDateTimeFormat
import kotlinx.parcelize.parcelableCreator

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.joda.time.DateTimeZone

/**
 * srOid is the only constructor parameter without a default. The JSON key "externalId" fills
 * externalBookingId. The nullable Boolean flags default to false, but Gson can still leave them
 * null, which is why the is* getters below treat null as false.
 */
data class HandyBookingDetailsDTO(
    val address: AddressDTO? = null,
    val appointments: List<AppointmentDTO>? = null,
    val bookingId: String? = null,
    val recurringBookingId: String? = null,
    @SerializedName("externalId") val externalBookingId: String? = null,
    val partnerInfoName: String? = null,
    val bookingType: Int? = null,
    val bookingTimeZone: String = "America/Denver",
    val bookingRating: String? = null,
    val entryInfo: EntryInfoDTO? = null,
    val invoice: InvoiceDTO? = null,
    val notes: String? = null,
    val serviceInfo: ServiceInfo? = null,
    val serviceProvider: HandyProviderDTO? = null,
    val projectTracking: HandyProjectTrackerDTO? = null,
    val postAppointment: Boolean? = false,
    val cancelled: Boolean? = false,
    val cancelledDateTime: String? = null,
    val srOid: Long,
    val preBookingQA: List<PreBookingQA>? = null,
    val rescheduleRequest: RescheduleRequest? = null,
    val bookingRescheduleRequest: BookingRescheduleRequest? = null,
    val enableRescheduleRequest: Boolean? = false,
    private val customerActions: List<FeatureDto>? = listOf(),
    val preBookingQASource: String? = null
) : Parcelable {

    /**
     * This is computed once, inside the constructor, from the clock at that moment, so unlike
     * isWithin48Hours it never refreshes. It is true only when the booking is not past its
     * appointment and its first appointment starts no later than 48 hours after the instance was
     * built.
     */
    val dedicatedProWithin48hours: Boolean = !isPostAppointment && isWithin48Hours

    /**
     * This is null when appointments is null or empty. With a single appointment, firstAppointment
     * and lastAppointment return the same object.
     */
    val firstAppointment: AppointmentDTO?
        get() = appointments?.firstOrNull()
    val lastAppointment: AppointmentDTO?
        get() = appointments?.lastOrNull()

    val status: String
        get() {
            // Cancellation is checked first, so a booking that is both cancelled and
            // post-appointment reports CANCELLED rather than DONE.
            return if (isCancelled) {
                BookingStatus.CANCELLED.name
            } else if (isPostAppointment) {
                BookingStatus.DONE.name
            } else {
                BookingStatus.UPCOMING.name
            }
        }

    /**
     * Only the first appointment's repeat value is consulted; later appointments do not affect the
     * result.
     */
    val isRepeating: Boolean
        get() = firstAppointment?.repeat != null

    fun bookingTypeEvent() = if (isRepeating) "recurring" else "one_time"

    /**
     * Both conditions must hold together. For example, bookingType 0 with srOid 5 is not an error,
     * and neither is a null bookingType with srOid 0.
     */
    val isError: Boolean
        get() = (bookingType == 0 && srOid == 0L)

    val isCancelled: Boolean
        get() = cancelled ?: false

    val isPostAppointment: Boolean
        get() = postAppointment ?: false

    /**
     * This is used by both start-time parsers, so a bad zone ID there shifts every parsed
     * appointment time.
     */
    fun bookingTimeZoneInstance(): DateTimeZone {
        return try {
            // forID throws on an unrecognised ID. The catch then falls back to the device's
            // default zone instead of failing the parse.
            DateTimeZone.forID(bookingTimeZone)
        } catch (ex: Exception) {
            DateTimeZone.getDefault()
        }
    }

    val lastAppointmentStartTime: Date?
        @Throws(ParseException::class)
        get() {
            // The date and start time are joined with " @ " so the combined text matches the
            // formatter's pattern. The date part must therefore read as full weekday, short month,
            // day and year, and the time part as hour, minutes and AM/PM, or parse throws
            // ParseException.
            lastAppointment?.let { appointment ->
                val formatter = SimpleDateFormat("EEEE, MMM d, yyyy @ h:mm a", Locale.US)
                // The zone must be set before parsing, so the wall-clock text is read in the
                // booking's zone rather than the device's own zone.
                formatter.timeZone = bookingTimeZoneInstance().toTimeZone()
                val dateString = "${appointment.date} @ ${appointment.startTime}"
                return formatter.parse(dateString)
            } ?: kotlin.run {
                return null
            }
        }


    val firstAppointmentStartTime: Date?
        get() {
            // This works the same way as lastAppointmentStartTime but on the first appointment. It
            // declares no @Throws, yet parse can still throw ParseException when the text does not
            // match the pattern.
            firstAppointment?.let { appointment ->
                val formatter = SimpleDateFormat("EEEE, MMM d, yyyy @ h:mm a", Locale.US)
                formatter.timeZone = bookingTimeZoneInstance().toTimeZone()
                val dateString = "${appointment.date} @ ${appointment.startTime}"
                return formatter.parse(dateString)
            } ?: run {
                return null
            }
        }

    /**
     * The result is null when cancelledDateTime is null; otherwise parsing is delegated to the
     * toDateTimeFormat extension.
     */
    fun getCancelledDateTime(): Date? = cancelledDateTime?.toDateTimeFormat()

    /**
     * This is the inverse of getBookingDetailsDtoFromStringRepresentation, which rebuilds an
     * instance from this text.
     */
    val jsonRepresentation: String
        get() = Gson().toJson(this)

    fun scheduleRequestKey(): String =
        "schedule_request_key_$srOid}"

    val isWithin24Hours: Boolean
        get() {
            val aptStarTime = firstAppointmentStartTime ?: return false
            val next24Hours = org.joda.time.DateTime().plusHours(24).toDate()
            // Past start times also pass the check. For example, an appointment that started 10
            // hours ago is less than or equal to now plus 24 hours, so the result is true.
            return aptStarTime <= next24Hours
        }

    val isAngiPartner: Boolean
        get() {
            partnerInfoName?.let {
                val name = it.lowercase(Locale.ROOT)
                return !(name.startsWith("angi") || name.startsWith(
                    "obridex"
                ))
            } ?: kotlin.run {
                return false
            }
        }

    val isAfter30Minutes: Boolean
        get() {
            val aptStarTime = firstAppointmentStartTime ?: return false
            val last30Minutes = org.joda.time.DateTime().minusMinutes(30).toDate()
            // The result is true once the appointment has been under way for at least 30 minutes.
            // For example, at 12:00 the threshold is 11:30: a start time of 11:20 gives true, and
            // 11:45 gives false.
            return aptStarTime <= last30Minutes
        }

    val isWithin48Hours: Boolean
        get() {
            val aptStarTime = firstAppointmentStartTime ?: return false
            val next48Hours = org.joda.time.DateTime().plusHours(48).toDate()
            // Like isWithin24Hours, this is also true for appointments that have already started.
            return aptStarTime <= next48Hours
        }


    /*** Dedicated pro condition are such that:
     * Booking should not be past its appointment
     * Booking should not be a 1 time booking
     * Service Pro is available within the booking
     * service pro external id in the booking should match the given external id
     */
    fun dedicatedProConditions(spExternalId: String): Boolean {
        // When serviceProvider is null, the left side is null and can never equal the non-null
        // spExternalId, so the result is false.
        return !isPostAppointment && isRepeating && serviceProvider?.externalId == spExternalId
    }

    /**
     * Only the first action flagged isUnassignPro counts. A null list, no match, or a non-true
     * enabled value all give false.
     */
    val unassignProEnabled: Boolean
        get() = customerActions?.find { it.isUnassignPro }?.enabled == true

    /**
     * This reads fields in exactly the order writeToParcel writes them. Any mismatch would shift
     * every later read onto the wrong bytes.
     */
    class Creator : Parcelable.Creator<HandyBookingDetailsDTO> {
        override fun createFromParcel(parcel: Parcel): HandyBookingDetailsDTO {
            // A leading int of 0 means the value was null; any other value means the nested
            // object's data follows.
            val address = if (parcel.readInt() == 0) null else parcelableCreator<AddressDTO>().createFromParcel(
                parcel
            )
            val appointments: MutableList<AppointmentDTO>?
            if (parcel.readInt() == 0) {
                appointments = null
            } else {
                val size = parcel.readInt()
                appointments = java.util.ArrayList(size)
                for (i in 0 until size) {
                    appointments.add(parcelableCreator<AppointmentDTO>().createFromParcel(parcel))
                }
            }
            val bookingId = parcel.readString()
            val recurringBookingId = parcel.readString()
            val externalBookingId = parcel.readString()
            val partnerInfoName = parcel.readString()
            // A nullable Int takes two ints: a presence flag, then the value itself only when the
            // flag is non-zero.
            val bookingType = if (parcel.readInt() == 0) null else parcel.readInt()
            // bookingTimeZone is a non-null property, so writeToParcel always writes a string here
            // and no presence flag is needed.
            val bookingTimeZone = parcel.readString()!!
            val bookingRating = parcel.readString()
            val entryInfo = if (parcel.readInt() == 0) null else parcelableCreator<EntryInfoDTO>().createFromParcel(
                parcel
            )
            val invoice = if (parcel.readInt() == 0) null else parcelableCreator<InvoiceDTO>().createFromParcel(
                parcel
            )
            val notes = parcel.readString()
            val serviceInfo = if (parcel.readInt() == 0) null else parcelableCreator<ServiceInfo>().createFromParcel(
                parcel
            )
            val serviceProvider = if (parcel.readInt() == 0) null
            else parcelableCreator<HandyProviderDTO>().createFromParcel(parcel)
            val projectTracking = if (parcel.readInt() == 0) null
            else parcelableCreator<HandyProjectTrackerDTO>().createFromParcel(parcel)
            // A nullable Boolean is stored as a presence flag followed by 1 or 0. For example, the
            // sequence 1, 0 reads back as false, and a single 0 reads back as null.
            val postAppointment = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val cancelled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val cancelledDateTime = parcel.readString()
            // srOid is a non-null Long, so it is written as a plain long with no flag.
            val srOid = parcel.readLong()
            val preBookingQA: MutableList<PreBookingQA>?
            if (parcel.readInt() == 0) {
                preBookingQA = null
            } else {
                val size = parcel.readInt()
                preBookingQA = java.util.ArrayList(size)
                for (i in 0 until size) {
                    // Each element is read through the PreBookingQA type's own CREATOR, one
                    // element per loop pass.
                    preBookingQA.add(PreBookingQA.CREATOR.createFromParcel(parcel))
                }
            }
            val rescheduleRequest = if (parcel.readInt() == 0) null
            else parcelableCreator<RescheduleRequest>().createFromParcel(parcel)
            val bookingRescheduleRequest = if (parcel.readInt() == 0) null
            else parcelableCreator<BookingRescheduleRequest>().createFromParcel(parcel)
            val enableRescheduleRequest = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val customerActions: MutableList<FeatureDto>?
            if (parcel.readInt() == 0) {
                customerActions = null
            } else {
                val size = parcel.readInt()
                customerActions = java.util.ArrayList(size)
                for (i in 0 until size) {
                    customerActions.add(parcelableCreator<FeatureDto>().createFromParcel(parcel))
                }
            }
            val preBookingQASource = parcel.readString()
            // Arguments are passed by position, so they must follow the constructor's parameter
            // order exactly.
            return HandyBookingDetailsDTO(
                address,
                appointments,
                bookingId,
                recurringBookingId,
                externalBookingId,
                partnerInfoName,
                bookingType,
                bookingTimeZone,
                bookingRating,
                entryInfo,
                invoice,
                notes,
                serviceInfo,
                serviceProvider,
                projectTracking,
                postAppointment,
                cancelled,
                cancelledDateTime,
                srOid,
                preBookingQA,
                rescheduleRequest,
                bookingRescheduleRequest,
                enableRescheduleRequest,
                customerActions,
                preBookingQASource
            )
        }

        override fun newArray(size: Int): Array<HandyBookingDetailsDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HandyBookingDetailsDTO> = Creator()

        fun getBookingDetailsDtoFromStringRepresentation(stringRepresentation:String) : HandyBookingDetailsDTO {
            // The TypeToken supplies the full target type to Gson; this parse is the counterpart
            // of jsonRepresentation.
            val handyBookingDetailsDTO = object : TypeToken<HandyBookingDetailsDTO>() {}.type
            return Gson().fromJson(stringRepresentation, handyBookingDetailsDTO)
        }
    }

    /**
     * The return value 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every nullable value is preceded by a 1 or 0 presence flag. Any new field must be written
     * here and read in Creator at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            address.writeToParcel(dest, flags)
        }
        if (appointments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size is written before the elements so the reader knows how many times to loop
            // and can presize its list.
            dest.writeInt(appointments.size)
            for (v in appointments) {
                v.writeToParcel(dest, flags)
            }
        }
        dest.writeString(bookingId)
        dest.writeString(recurringBookingId)
        dest.writeString(externalBookingId)
        dest.writeString(partnerInfoName)
        if (bookingType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bookingType)
        }
        dest.writeString(bookingTimeZone)
        dest.writeString(bookingRating)
        if (entryInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            entryInfo.writeToParcel(dest, flags)
        }
        if (invoice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            invoice.writeToParcel(dest, flags)
        }
        dest.writeString(notes)
        if (serviceInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            serviceInfo.writeToParcel(dest, flags)
        }
        if (serviceProvider == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            serviceProvider.writeToParcel(dest, flags)
        }
        if (projectTracking == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            projectTracking.writeToParcel(dest, flags)
        }
        if (postAppointment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is stored as an int, 1 for true and 0 for false, to match the readInt()
            // != 0 check in Creator.
            dest.writeInt(if (postAppointment) 1 else 0)
        }
        if (cancelled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (cancelled) 1 else 0)
        }
        dest.writeString(cancelledDateTime)
        // This is written unconditionally, with no flag, because srOid can never be null.
        dest.writeLong(srOid)
        if (preBookingQA == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(preBookingQA.size)
            for (v in preBookingQA) {
                v.writeToParcel(dest, flags)
            }
        }
        if (rescheduleRequest == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rescheduleRequest.writeToParcel(dest, flags)
        }
        if (bookingRescheduleRequest == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bookingRescheduleRequest.writeToParcel(dest, flags)
        }
        if (enableRescheduleRequest == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (enableRescheduleRequest) 1 else 0)
        }
        if (customerActions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(customerActions.size)
            for (v in customerActions) {
                v.writeToParcel(dest, flags)
            }
        }
        // This is the last field in the layout, and Creator reads it last before building the
        // object.
        dest.writeString(preBookingQASource)
    }
}
