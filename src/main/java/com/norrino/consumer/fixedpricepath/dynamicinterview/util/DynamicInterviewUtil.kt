package com.norrino.consumer.fixedpricepath.dynamicinterview.util

import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Dropdown
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewType
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Element
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.MultipleChoice
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.PossibleAnswer
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Question
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.SingleChoice
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Stepper
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.TextArea
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Tile
import com.norrino.consumer.fixedpricepath.model.DynamicInterviewQuestionsAndAnswers
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview

/** Turns the answered dynamic interview into what the invoice and booking requests send. */
object DynamicInterviewUtil {

    /**
     * One entry a published element whose question is visible and answered, in element order; the
     * element gives the machine and display names, the question the answer.
     */
    fun createDynamicInterviewQuestionAndAnswersList(
        elements: List<Element>?,
        questions: List<Question>?
    ): List<DynamicInterviewQuestionsAndAnswers> = elements.orEmpty().mapNotNull { element ->
        val question = questions?.firstOrNull { it.id == element.name } ?: return@mapNotNull null
        val answers = answerValues(question.answer)
        if (!question.isVisible || answers.isEmpty()) null
        else DynamicInterviewQuestionsAndAnswers(element.name, element.title, answers)
    }

    /** The chosen frequency, or one-time when there is no answered frequency question. */
    fun getDynamicInterviewFrequency(questions: List<Question>?): String =
        questions?.firstOrNull { it.type == DynamicInterviewType.FREQUENCY }
            ?.let { answerValues(it.answer).firstOrNull() }
            ?: HandyTaskInterview.FREQUENCY_ONE_TIME

    private fun answerValues(answer: PossibleAnswer): List<String> = when (answer) {
        is Dropdown -> listOf(answer.selectedValue.value)
        is SingleChoice -> listOfNotNull(answer.selectedValue?.value)
        is Tile -> listOfNotNull(answer.selectedValue?.value)
        is MultipleChoice -> answer.selectedValues.map { it.value }
        is Stepper -> listOf(answer.selectedValue.toString())
        is TextArea -> listOf(answer.value)
        else -> emptyList()
    }.filter { it.isNotEmpty() }
}
