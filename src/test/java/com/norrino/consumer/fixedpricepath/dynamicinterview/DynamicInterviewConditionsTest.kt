/*
 * Reads visibleIf and requiredIf expressions, which name other questions in braces, against the
 * current answers. The calls chain on a question list: showOrHideQuestions sets isVisible and
 * isRequiredField sets isRequired. The file also checks the discount helper.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview

import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewType
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Question
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Stepper
import org.junit.Assert.assertEquals
import org.junit.Test

/** A dynamic question's visibleIf and requiredIf conditions are read against the other answers. */
class DynamicInterviewConditionsTest {

    /**
     * The windows question shows when rooms > 2 and is required when rooms >= 4; the rooms
     * question has no conditions.
     */
    private fun questions(rooms: Int) = listOf(
        Question("rooms", DynamicInterviewType.STEPPER, "Rooms", Stepper(6, 1, rooms), null, null),
        Question("windows", DynamicInterviewType.STEPPER, "Windows", Stepper(9, 0, 0), "{rooms} > 2", "{rooms} >= 4")
    )

    @Test
    fun conditionsFollowTheAnswersTheyName() {
        // With 2 rooms, windows is hidden and not required. With 4 rooms, it is both shown and
        // required, as the four assertions trace.
        val few = questions(rooms = 2).showOrHideQuestions().isRequiredField()
        val many = questions(rooms = 4).showOrHideQuestions().isRequiredField()

        assertEquals(listOf(true, false), few.map { it.isVisible })
        assertEquals(listOf(false, false), few.map { it.isRequired })
        assertEquals(listOf(true, true), many.map { it.isVisible })
        assertEquals(listOf(false, true), many.map { it.isRequired })
    }

    /** "and" binds tighter than "or", so one room meets "{rooms} > 2 and {rooms} < 5 or {rooms} = 1" and the question shows. */
    @Test
    fun andBindsTighterThanOr() {
        val questions = listOf(
            Question("rooms", DynamicInterviewType.STEPPER, "Rooms", Stepper(6, 1, 1), null, null),
            Question("windows", DynamicInterviewType.STEPPER, "Windows", Stepper(9, 0, 0), "{rooms} > 2 and {rooms} < 5 or {rooms} = 1", null)
        )

        // With one room, "1 > 2 and 1 < 5" is false, but "or 1 = 1" is true, so windows shows. If
        // "or" bound tighter, the leading false "and" would hide it.
        assertEquals(listOf(true, true), questions.showOrHideQuestions().map { it.isVisible })
    }

    @Test
    fun discountIsMeasuredAgainstTheHighestPrice() {
        // 85 against 100 gives 15. A highest price of 0 yields 0 rather than a division result.
        assertEquals(15f, toDiscountValue(85f, 100f), 0.001f)
        assertEquals(0f, toDiscountValue(85f, 0f), 0.001f)
    }
}
