/*
 * Turns a booking details DTO, its service request, an optional consumer and survey responses into
 * display-ready text, dates and flags for a booking details screen. Most members are computed
 * getters that read the DTO on each access and fall back to service request or consumer data when
 * the DTO lacks a field. Appointment times are rebuilt by joining the first appointment's date
 * text with a start or end time, parsing that in the booking's time zone, and formatting it again
 * through the companion helpers. The survey methods change the response objects inside
 * bookingSurveyResponses in place. Parcel writing and reading must keep the same order: DTO,
 * service request, consumer, then survey responses.
 */
package com.norrino.consumer.handy.view

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.extensions.orDefault
import com.norrino.consumer.fixedpricepath.model.BookingSurveyQuestionAndResponseDto
import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponseQuestionOptionsDto
import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.handy.model.AddressDTO
import com.norrino.consumer.handy.model.AppointmentDTO
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.model.LineItemDTO
import com.norrino.consumer.projectsredesign.extension.getToAddressOnSingleLine
import com.norrino.consumer.utility.DateUtility
import com.norrino.consumer.utility.model.RecurringFrequency
import com.norrino.consumer.utility.model.getRecurringString
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import timber.log.Timber

/**
 * bookingSurveyResponses defaults to a DTO with all-null fields, so the survey getters return null
 * until real responses are assigned to this var.
 */
data class HandyBookingDetailsViewObject(
    val handyBookingDetails: HandyBookingDetailsDTO,
    val serviceRequest: ServiceRequest,
    val consumer: Consumer?,
    var bookingSurveyResponses: BookingSurveyResponsesDto = BookingSurveyResponsesDto(null, null, null)
) : Parcelable {

    val srOid get() = serviceRequest.serviceOId
    /**
     * Falls back to taskName, which itself prefers the DTO's service info task name over the
     * service request's.
     */
    val taskXmName get() = serviceRequest.taskXMName ?: taskName
    val taskName: String get() = handyBookingDetails.serviceInfo?.taskName ?: serviceRequest.taskName
    val taskNameLowercase get() = taskName.lowercase(Locale.getDefault())
    /**
     * The name is lowercased first, so only the first letter ends up upper case, e.g. "Home
     * Cleaning" becomes "home cleaning" and then "Home cleaning".
     */
    val taskNameSentenceCase get() = this.taskNameLowercase.capitalize()
    val taskDescription: String get() = serviceRequest.taskDescription

    val bookingNumber get() = handyBookingDetails.bookingId
    val externalBookingId get() = handyBookingDetails.externalBookingId
    val bookingRating get() = handyBookingDetails.bookingRating
    val appointmentDate get() = handyBookingDetails.firstAppointment?.date ?: ""
    /**
     * Returns an empty string when there is no first appointment; otherwise the companion
     * getDateTimeFormatted builds the "Your pro will start" sentence.
     */
    val appointmentDateTime: String
        get() {
            handyBookingDetails.firstAppointment?.let {
                Timber.d("appointment: $it")
                return getDateTimeFormatted(
                    it,
                    handyBookingDetails.bookingTimeZoneInstance()
                )
            }
            return ""
        }

    val appointmentStartTime: Date
        get() {
            handyBookingDetails.firstAppointment?.let {
                // The first time window's start takes priority over the appointment's own start
                // time.
                val startTime = if (it.timeWindows.isNotEmpty())
                    it.timeWindows[0].timeWindowStartTime
                else
                    it.startTime
                // The joined text must match this pattern exactly, and the booking time zone makes
                // the parsed instant mean booking-local time.
                val sdf = SimpleDateFormat("EEEE, MMM d, yyyy @ h:mm a", Locale.US)
                sdf.timeZone = handyBookingDetails.bookingTimeZoneInstance().toTimeZone()
                val date = "${it.date} @ $startTime"
                return sdf.parse(date)
            }
            // With no first appointment the current time is returned, so both isWithin24Hours and
            // isWithin48Hours are then true.
            return Date()
        }

    /**
     * Any start at or before now plus 24 hours counts, including appointments already in the past.
     */
    val isWithin24Hours: Boolean
        get() = appointmentStartTime <= DateTime().plusHours(24).toDate()

    val isWithin48Hours: Boolean
        get() = appointmentStartTime <= DateTime().plusHours(48).toDate()

    val appointmentEndTime: Date
        get() {
            handyBookingDetails.firstAppointment?.let {
                // Mirrors appointmentStartTime, using the first time window's end, or the
                // appointment's end time when there are no windows.
                val endTime = if (it.timeWindows.isNotEmpty())
                    it.timeWindows[0].timeWindowEndTime
                else
                    it.endTime
                val sdf = SimpleDateFormat("EEEE, MMM d, yyyy @ h:mm a", Locale.US)
                sdf.timeZone = handyBookingDetails.bookingTimeZoneInstance().toTimeZone()
                val date = "${it.date} @ $endTime"
                return sdf.parse(date)
            }
            return Date()
        }

    val appointmentExternalId: String?
        get() = handyBookingDetails.firstAppointment?.externalId

    val recurringBookingId get() = handyBookingDetails.recurringBookingId
    val isRepeatingBooking get() = handyBookingDetails.isRepeating
    val isPastOrCancelled get() = (handyBookingDetails.isPostAppointment || handyBookingDetails.isCancelled)
    val appointmentRepeatingText: String
        get() {
            // A repeating booking shows the raw repeat text; a one-off booking of "Home Cleaning"
            // shows "One time home cleaning".
            return if (handyBookingDetails.isRepeating) {
                handyBookingDetails.firstAppointment?.repeat ?: ""
            } else {
                "One time ${taskNameLowercase}"
            }
        }

    val appointmentRecurranceText: String
        get() {
            return handyBookingDetails.firstAppointment?.repeat ?: ""
        }

    /**
     * Built by the getRecurringString extension rather than taken from the raw repeat field.
     */
    val appointmentRecurrenceText: String
        get() = handyBookingDetails.firstAppointment?.getRecurringString() ?: ""

    /**
     * A provider counts as assigned only when it has a non-null name; a provider object without a
     * name does not count.
     */
    private val isProAssigned: Boolean
        get() = handyBookingDetails.serviceProvider?.name != null

    /**
     * Hidden only when no provider is assigned and the booking is cancelled; a cancelled booking
     * with a named provider still shows the section.
     */
    fun hideProSection(): Boolean = !isProAssigned && handyBookingDetails.isCancelled

    // Drops a leading "+1" country code
    val proPhoneNumber: String?
        get() = handyBookingDetails.serviceProvider?.phoneNumber?.let {
            // A "+1" prefix followed by ten digits leaves just the ten digits; other numbers pass
            // through unchanged.
            if (it.startsWith("+1"))
                it.drop(2)
            else it
        }
    val providerHeaderText: String
        get() = if (handyBookingDetails.serviceProvider?.name != null) {
            "Your service provider"
        } else {
            "Requesting a provider"
        }
    val providerName: String? get() = handyBookingDetails.serviceProvider?.name

    val providerSubtitle: String?
        get() {
            // Order matters: any non-blank phone number wins even for past bookings, an assigned
            // pro without a phone on a past or cancelled booking gives null, an assigned pro
            // otherwise gives the waiting message, and no pro falls through to the default line.
            when {
                !proPhoneNumber.isNullOrBlank() -> return "Contact: $proPhoneNumber"
                isProAssigned && isPastOrCancelled -> return null
                isProAssigned -> return "Contact info will be available a few hours before your booking starts."
            }
            return "We will let you know when a provider accepts your request."
        }

    val proProfilePhoto: String? get() = handyBookingDetails.serviceProvider?.profilePhoto
    val proExternalId: String? get() = handyBookingDetails.serviceProvider?.externalId
    val entryInfo: String?
        get() {
            // Joins the entry note and each instruction with HTML line breaks, so the caller has
            // to render the result as HTML. Null when there is no entry info.
            return handyBookingDetails.entryInfo?.let { info ->
                info.entryNote + "<br>Instructions:<br>" + info.instructions.joinToString("<br>")
            }
        }
    val cleaningRoutine: List<String>?
        get() {
            // Each routine item goes through capitalizeListItemsTransformer, which only changes
            // items of the form "label: text".
            return handyBookingDetails.serviceInfo?.routine?.map{
                capitalizeListItemsTransformer(it)
            }
        }

    val notesForProvider get() = handyBookingDetails.notes ?: ""
    val additionalServices get() = handyBookingDetails.serviceInfo?.additionalServices

    fun getAppointmentAddress(streetOnly: Boolean = false): String {
        // The booking's own address is used when present; otherwise the text comes from the
        // consumer's primary address.
        handyBookingDetails.address?.let {
            return getFormattedAppointmentAddress(it, streetOnly)
        }
        return getFormattedAppointmentAddress(streetOnly)
    }

    private fun getFormattedAppointmentAddress(address: AddressDTO, streetOnly: Boolean = false): String {
        // addr2 is added after a space when non-null, and the full form is "street, city,
        // stateCode zip".
        val fullStreet = if (address.addr2 != null)
            "${address.addr1} ${address.addr2}"
        else
            address.addr1
        return if (!streetOnly)
            "$fullStreet, ${address.city}, ${address.stateCode} ${address.zip}"
        else fullStreet
    }

    private fun getFormattedAppointmentAddress(streetOnly: Boolean = false): String {
        // With no consumer, the street-only form becomes an empty string through orDefault.
        return if (streetOnly) consumer?.primaryStreetAddress.orDefault("")
        else consumer.getToAddressOnSingleLine()
    }

    val invoiceItems: List<LineItemDTO>? get() = handyBookingDetails.invoice?.lineItems
    val paymentTotal: String? get() = handyBookingDetails.invoice?.total
    val paymentBilledOn: String get() = handyBookingDetails.invoice?.billingStatus ?: ""
    val futureAppointments: List<FutureAppointmentViewObject>?
        get() {
            // drop(1) skips the first appointment, which the other getters already show; each
            // remaining one is given the full address and the booking time zone.
            val appointments = handyBookingDetails.appointments?.drop(1)
                ?.map {
                    FutureAppointmentViewObject(
                        it,
                        getAppointmentAddress(),
                        handyBookingDetails.bookingTimeZoneInstance()
                    )
                }
            appointments?.let {
                // At most two are kept, e.g. four appointments leave three after the drop, and the
                // first two of those are returned.
                if (appointments.count() > 2) {
                    return appointments.subList(0, 2)
                }
                return appointments
            }
            return null
        }

    /**
     * Read from the first entry of the appointments list rather than from firstAppointment.
     */
    val appointmentDuration get() = handyBookingDetails.appointments?.firstOrNull()?.duration

    private fun capitalizeListItemsTransformer(item: String) : String {
        val splitText = item.split(":")
        var sentence = item
        // Only a single colon, giving exactly two parts, is rewritten: "Kitchen: wipe counters"
        // becomes "Kitchen: Wipe counters." Text with no colon or several colons is returned
        // unchanged.
        if (splitText.size == 2) {
            val textAfterSplit = splitText[1].trim().capitalize().let {
                if (it.endsWith(".")) it else "$it."
            }
            sentence = "${splitText[0]}: $textAfterSplit"
        }
        return sentence
    }

    val filteredQuestionsAndAnswers: List<BookingSurveyQuestionAndResponseDto>?
        get() = bookingSurveyResponses.responses?.filter { it.question?.subtype != "photo" }

    /**
     * Counts the filtered questions where at least one of text, photo ids or option ids is
     * non-empty; null when there are no responses.
     */
    fun getNumQuestionsAnswered() = filteredQuestionsAndAnswers
        ?.filter { questionAndResponse ->
            val response = questionAndResponse.response
            !(response?.text.isNullOrEmpty() &&
                    response?.photoIds.isNullOrEmpty() &&
                    response?.optionIds.isNullOrEmpty())
        }
        ?.size

    val textQuestionResponse: String?
        get() {
            // If several textarea questions exist, findLast picks the last one.
            val text = bookingSurveyResponses.responses
                ?.findLast { it.question?.subtype == "textarea" }
                ?.response?.text
            return text
        }

    fun dropDownQuestionAnswered(
        questionAnswered: BookingSurveyQuestionAndResponseDto?,
        positionAnswer: BookingSurveyResponseQuestionOptionsDto?
    ) {
        // single needs exactly one option whose id matches the picked answer and throws otherwise;
        // the id is null when the question or its options are null.
        val id = questionAnswered?.question?.options?.single { it.id == positionAnswer?.id }?.id
        // An existing selection has its first id replaced only when the new id is not already
        // present, e.g. [3] picking 5 gives [5] and picking 3 leaves [3]. An empty selection gets
        // the id added.
        if (!questionAnswered?.response?.optionIds.isNullOrEmpty()) {
            if (questionAnswered?.response?.optionIds?.contains(id) == false) {
                questionAnswered.response?.optionIds?.set(0, id)
            }
        } else if (id != null) {
            questionAnswered?.response?.addToOptionsIds(id)
        }
    }

    fun textResponseAnswered(question: BookingSurveyQuestionAndResponseDto?, textBoxText: String) {
        // Writes into the shared response object, so the change shows up in
        // filteredQuestionsAndAnswers and getNumQuestionsAnswered.
        question?.response?.apply {
            text = textBoxText
        }
    }

    fun updateMultiSelectResponse(
        question: BookingSurveyQuestionAndResponseDto?,
        selectedAnswersList: List<Int>
    ) {
        question?.response?.apply {
            // Replaces the whole selection with a mutable copy typed as nullable Ints, matching
            // the list that dropDownQuestionAnswered updates by index.
            optionIds = selectedAnswersList.toMutableList<Int?>()
        }
    }

    val recurringFrequency: RecurringFrequency
        get() = RecurringFrequency.getFrequency(handyBookingDetails.firstAppointment)

    override fun describeContents(): Int = 0

    val trustAndSupportFeeMessage
        get() = "This fee helps support the platform and related services, including various operating costs and support measures like insurance, background checks and always on customer support."

    companion object {
        fun getDateTimeFormatted(
            appointment: AppointmentDTO,
            bookingTimeZone: DateTimeZone
        ): String {
            // Without time windows the result reads "Your pro will start: <weekday, month day> at
            // <time>"; with windows the first window's range is used instead.
            return if (appointment.timeWindows.isEmpty()) {
                getAppointmentStartTime(
                    appointment,
                    bookingTimeZone,
                    appointment.startTime,
                    "EEEE, MMMM d 'at' h:mm a"
                )
            } else {
                getDateTimeFormattedAccordingToTimeWindow(
                    appointment,
                    bookingTimeZone
                )
            }
        }

        private fun getDateTimeFormattedAccordingToTimeWindow(
            appointmentDTO: AppointmentDTO,
            bookingTimeZone: DateTimeZone
        ): String {
            // Only the first time window is used, as in appointmentStartTime and
            // appointmentEndTime.
            val timeWindowDTO = appointmentDTO.timeWindows[0]
            val startDateTime = getAppointmentStartTime(
                appointmentDTO,
                bookingTimeZone,
                timeWindowDTO.timeWindowStartTime,
                "EEEE, MMMM d 'between' h:mm a"
            )

            var endDateTime = timeWindowDTO.timeWindowEndTime
            // Strips one leading zero from the stored end time, e.g. "09:00 AM" becomes "9:00 AM".
            // The end is not parsed again, so it appears as stored after " - ".
            if (endDateTime.startsWith("0")) {
                endDateTime = endDateTime.substring(1)
            }
            return "$startDateTime - $endDateTime"
        }

        private fun getAppointmentStartTime(
            appointmentDTO: AppointmentDTO,
            bookingTimeZone: DateTimeZone,
            startTime: String,
            displayDataFormat: String
        ): String {
            // US locale lets English day and month names parse whatever the device locale, and the
            // booking zone keeps the time booking-local before DateUtility formats it again.
            val sdf = SimpleDateFormat("EEEE, MMM d, yyyy @ h:mm a", Locale.US).apply {
                timeZone = bookingTimeZone.toTimeZone()
            }
            val date = "${appointmentDTO.date} @ $startTime"
            return "Your pro will start: " + DateUtility.getDateAsString(
                sdf.parse(date),
                displayDataFormat,
                bookingTimeZone
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<HandyBookingDetailsViewObject> = object : Parcelable.Creator<HandyBookingDetailsViewObject> {
            override fun createFromParcel(parcel: Parcel): HandyBookingDetailsViewObject {
                // Reads in the same order writeToParcel writes; changing one requires changing the
                // other.
                return HandyBookingDetailsViewObject(
                    HandyBookingDetailsDTO.CREATOR.createFromParcel(parcel),
                    parcel.readSerializable() as ServiceRequest,
                    parcel.readSerializable() as Consumer?,
                    parcelableCreator<BookingSurveyResponsesDto>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<HandyBookingDetailsViewObject?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Survey responses are written last, so any edits made through the survey methods travel with
     * the object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            handyBookingDetails.writeToParcel(this, flags)
            writeSerializable(serviceRequest)
            writeSerializable(consumer)
            bookingSurveyResponses.writeToParcel(this, flags)
        }
    }
}
