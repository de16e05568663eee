/*
 * Plain JUnit checks of a service request's derived properties. The request-kind flags follow
 * matchTypeId. The time zone is parsed from the stored zone id. The has-pros check counts
 * opportunity pros only when asked to. A last test parses an appointment with Gson and the
 * appointment type adapter, which reads the home owner and pro out of the nested calendarEvent
 * object.
 */
package com.norrino.consumer.entity

import com.google.gson.GsonBuilder
import com.norrino.entities.appointment.Appointment
import com.norrino.entities.appointment.AppointmentTypeAdapter
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ServiceRequestTest {

    @Test
    fun requestKindFollowsItsMatchType() {
        val request = ServiceRequest().apply { matchTypeId = MatchingExperienceType.INSTANT_BOOKING.id }

        // With the instant-booking id, isIBRequest is true and the other three flags are false.
        assertTrue(request.isIBRequest)
        assertFalse(request.isCCRequest || request.isMMRRequest || request.isHandyRequest)

        // Changing the id on the same object flips the flag, so the flags are read from
        // matchTypeId when accessed, not fixed once.
        request.matchTypeId = MatchingExperienceType.CONSUMER_CHOICE.id
        assertTrue(request.isCCRequest)
    }

    @Test
    fun timeZoneComesFromTheConsumersZoneIdAndFallsBackToTheDefault() {
        assertEquals(DateTimeZone.forID("America/Denver"), ServiceRequest().apply { conTimeZoneLong = "America/Denver" }.timeZoneInstance)
        // An id Joda cannot resolve gives the default zone instead of an exception.
        assertEquals(DateTimeZone.getDefault(), ServiceRequest().apply { conTimeZoneLong = "Not/AZone" }.timeZoneInstance)
    }

    @Test
    fun opportunityProsCountAsProsOnlyWhenAsked() {
        val request = ServiceRequest().apply { opportunityPros = listOf(OpportunityPro()) }

        // An opportunity pro alone counts only when true is passed; a backstop pro counts even
        // with false.
        assertFalse(request.isHasPros(false))
        assertTrue(request.isHasPros(true))
        assertTrue(ServiceRequest().apply { backstopPros = listOf(BackstopPro()) }.isHasPros(false))
    }

    @Test
    fun appointmentJsonGivesItsHomeOwnerAndPro() {
        // The adapter is built with 42L; none of the asserts below depend on that value.
        val gson = GsonBuilder().registerTypeAdapter(Appointment::class.java, AppointmentTypeAdapter(42L)).create()

        val appointment = gson.fromJson(
            """{"appointmentOID":9,"calendarEvent":{"summary":"Paint","homeOwner":{"commonName":"Ann Lee","role":"OWNER"},
               "serviceProvider":{"commonName":"Best Painters","spId":"77","email":"pro@example.com"}}}""",
            Appointment::class.java
        )

        assertEquals("Ann Lee", appointment.homeOwner.commonName)
        assertEquals("OWNER", appointment.homeOwner.role)
        // spId arrives as the JSON string "77" and reads back as the number 77L.
        assertEquals(77L, appointment.serviceProvider.spId)
        assertEquals("pro@example.com", appointment.serviceProvider.email)
    }
}
