/*
 * Checks that validateHAALPassword returns every broken rule in a fixed order, reports only
 * CONSECUTIVE when a character repeats three times, as in "aaa", and returns an empty list for a
 * valid password.
 */
package com.norrino.consumer.validation

import com.norrino.consumer.validation.PasswordValidator.ValidationError
import org.junit.Assert.assertEquals
import org.junit.Test

class PasswordValidatorTest {
    @Test
    fun eachBrokenPasswordRuleIsReportedInOrder() {
        assertEquals(
            listOf(ValidationError.LENGTH, ValidationError.NUMBER, ValidationError.SPECIAL),
            PasswordValidator.validateHAALPassword("short")
        )
        assertEquals(listOf(ValidationError.CONSECUTIVE), PasswordValidator.validateHAALPassword("Paaassword1!"))
        assertEquals(emptyList<ValidationError>(), PasswordValidator.validateHAALPassword("Password12!x"))
    }
}
