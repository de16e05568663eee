/*
 * Maps an interview DTO into questions, then derives the answer list and the booking frequency
 * from those questions. Both tests share one element list. Only the questions' state, namely their
 * defaults, their visibility and which elements are present, changes the outcome.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview

import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewMapperImpl
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Element
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.ElementChoice
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.InterviewDTO
import com.norrino.consumer.fixedpricepath.dynamicinterview.util.DynamicInterviewUtil
import org.junit.Assert.assertEquals
import org.junit.Test

/** The answered dynamic interview is what the fixed-price invoice and booking are priced from. */
class DynamicInterviewAnswersTest {

    /**
     * There are four elements: a frequency with "weekly" as its default, a bedrooms stepper from 1
     * to 6 defaulting to 3, an extras checkbox with no default, and notes with no text.
     */
    private val elements = listOf(
        Element("frequency", "frequency", "How often?", listOf(ElementChoice("Once", "one_time"), ElementChoice("Weekly", "weekly")),
            defaultValuesForMobile = listOf("weekly")),
        Element("stepper", "bedrooms", "Bedrooms", max = "6", min = "1", defaultValuesForMobile = listOf("3")),
        Element("checkbox", "extras", "Extras", listOf(ElementChoice("Oven", "oven"), ElementChoice("Fridge", "fridge"))),
        Element("textarea", "notes", "Notes")
    )

    @Test
    fun visibleAnsweredQuestionsAreSentWithTheChosenFrequency() {
        val questions = DynamicInterviewMapperImpl().createQuestions(InterviewDTO("uuid", "Cleaning", elements))

        // Takes the full element list together with the mapped questions; the answers come from
        // the questions' current values.
        val answers = DynamicInterviewUtil.createDynamicInterviewQuestionAndAnswersList(elements, questions)

        // Unanswered questions (no extras picked, empty notes) are left out.
        assertEquals(listOf("frequency" to listOf("weekly"), "bedrooms" to listOf("3")), answers.map { it.machineName to it.answers })
        assertEquals("weekly", DynamicInterviewUtil.getDynamicInterviewFrequency(questions))
    }

    @Test
    fun hiddenQuestionsAndAMissingFrequencyFallBack() {
        // drop(1) removes the frequency element, so no frequency question is created.
        val questions = DynamicInterviewMapperImpl().createQuestions(InterviewDTO("uuid", "Cleaning", elements.drop(1)))
        // Hiding bedrooms removes its answer. Extras and notes are unanswered, so the list comes
        // out empty even though the full element list is passed.
        questions.first { it.id == "bedrooms" }.isVisible = false

        assertEquals(emptyList<String>(), DynamicInterviewUtil.createDynamicInterviewQuestionAndAnswersList(elements, questions).map { it.machineName })
        // With no frequency question, the frequency falls back to "one_time".
        assertEquals("one_time", DynamicInterviewUtil.getDynamicInterviewFrequency(questions))
    }
}
