/*
 * Converts a DynamicInterviewPayload into other interview models. toInterviewDTO keeps the uuid
 * and display name and flattens the interview data to a list of elements. toHandyTaskInterview
 * builds on that list and turns each element into a question with its answers.
 */
@file:JvmName("DynamicInterviewPayloadKt")

package com.norrino.consumer.fixedpricepath.dynamicinterview.model

import com.norrino.consumer.fixedpricepath.model.AnswerDto
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterviewQuestionAndAnswers

fun DynamicInterviewPayload.toInterviewDTO(): InterviewDTO {
    return InterviewDTO(
        interviewUUID = interviewUuid,
        payloadName = displayName,
        data = interviewData.toInterviewElements()
    )
}

/**
 * Only the first page is used: with two pages, only page one's elements are returned; null or
 * empty pages give an empty list.
 */
fun InterviewData.toInterviewElements(): List<Element> = pages?.firstOrNull()?.elements ?: emptyList()

fun ElementChoice.toChoice(): Choices = Choices(
    text = text,
    value = value,
    extrasValue = extrasValue,
    extrasType = extrasType,
)

fun List<ElementChoice>.toChoices(): List<Choices> = map {
    Choices(
        text = it.text,
        value = it.value,
        extrasValue = it.extrasValue,
        extrasType = it.extrasType,
    )
}

/**
 * Each first-page element becomes one question, so the question order follows the element order.
 */
fun DynamicInterviewPayload.toHandyTaskInterview(taskId: Long): HandyTaskInterview {
    val interview = this.toInterviewDTO()

    return HandyTaskInterview(
        taskId.toLong(),
        questionsAndAnswers = interview.data.map { element ->
            HandyTaskInterviewQuestionAndAnswers(
                questionMachineName = element.name,
                questionDisplayName = element.title,
                answerDtos = element.choices?.map {
                    // Only the choice equal to the first default is marked; with defaults
                    // ["b","c"], only choice "b" is the default answer.
                    AnswerDto(
                        displayText = it.text,
                        isDefaultAnswer = it.value == element.defaultValuesForMobile?.firstOrNull(),
                        warningText = null,
                        value = it.value
                    )
                } ?: ArrayList<AnswerDto>(),
                displayType = element.type,
                subtype = element.type,
                required = element.isRequired,
            )
        }
    )
}
