/*
 * Spot-checks EmailValidator's accept or reject answer and PhoneNumberValidator's list of fault
 * messages. An empty list means the number passes, and each bad number here yields exactly one
 * message.
 */
package com.norrino.library.validation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidationTest {

    @Test
    fun emailValidatorAcceptsAnAddressAndRejectsTheRest() {
        assertTrue(EmailValidator.validateEmail("jane.doe@example.com"))
        assertFalse(EmailValidator.validateEmail("jane.doe@"))
        // A blank string and null are rejected rather than throwing.
        assertFalse(EmailValidator.validateEmail(" "))
        assertFalse(EmailValidator.validateEmail(null))
    }

    @Test
    fun phoneNumberValidatorReportsEachFault() {
        // A leading 1 is accepted, and dashes between groups are allowed.
        assertEquals(emptyList<String>(), PhoneNumberValidator.validatePhoneNumber("1-303-321-4567"))
        // A 911 area code gets its own message.
        assertEquals(listOf("We do not believe that you are really the police."), PhoneNumberValidator.validatePhoneNumber("1-911-321-4567"))
        // Six digits are reported as too short.
        assertEquals(listOf("It is too short"), PhoneNumberValidator.validatePhoneNumber("303-321"))
        // The message names the offending exchange.
        assertEquals(listOf("It has a bad exchange: 555"), PhoneNumberValidator.validatePhoneNumber("303-555-4567"))
        // The message quotes the digits without the dashes.
        assertEquals(listOf("The phone number, 2222222222, is not allowed."), PhoneNumberValidator.validatePhoneNumber("222-222-2222"))
    }
}
