/*
 * Holds one task's interview answers and derives values from them on demand: the frequency
 * question's position and answer, a display label for that answer, a duration in minutes, a
 * one-line summary and a list of DTOs. Each derived value rescans questionsAndAnswers on every
 * access, so it reflects the current contents of that reassignable list.
 */
package com.norrino.consumer.fixedpricepath.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.util.Locale

@Parcelize
data class HandyTaskInterview(val taskOid: Long = 0,
                              var questionsAndAnswers: List<HandyTaskInterviewQuestionAndAnswers>,
                              val readOnlyDuration: Boolean = false,
                              val haQuestionsAndAnswers: List<HashMap<String, Long>>? = null) : Parcelable {

    /**
     * Returns the position of the first question whose machine name is "frequency", or -1 when no
     * question matches.
     */
    val frequencyQuestionIndex: Int
        get() {
            var index = 0
            for (questionAndAnswer in questionsAndAnswers) {
                if (questionAndAnswer.questionMachineName == FREQUENCY_QUESTION_KEY) {
                    return index
                }
                index++
            }
            return -1
        }

    /**
     * Falls back from the current answer to the default answer, then to "one_time" when the
     * question is absent or both answers are null.
     */
    val frequencyAnswer: String
        get() {
            val frequencyQuestionAndAnswers = questionsAndAnswers.find { it.questionMachineName == FREQUENCY_QUESTION_KEY }
            return frequencyQuestionAndAnswers?.currentAnswer
                    ?: frequencyQuestionAndAnswers?.defaultAnswer ?: FREQUENCY_DEFAULT_ANSWER
        }

    val prettyFrequencyAnswer: String?
        get() {
            val currentFrequency = frequencyAnswer
            // Matching ignores case, so "BIWEEKLY" gives "Bi-Weekly"; any unlisted value gives
            // null.
            return when (currentFrequency.lowercase(Locale.getDefault())) {
                FREQUENCY_ONE_TIME,
                "once"        -> "One time"
                "weekly"      -> "Weekly"
                "biweekly"    -> "Bi-Weekly"
                "monthly"     -> "Monthly"
                else          -> null
            }
        }

    /**
     * The default argument reads the duration question's selectedAnswer at call time. The result
     * is null when readOnlyDuration is set, when the answer is empty, or when it fails integer
     * parsing: "90" gives 90, "1.5" gives null.
     */
    fun getDurationAnswerMinutes(durationAnswer: String? = questionsAndAnswers.find { it.questionMachineName == DURATION_QUESTION_KEY }?.selectedAnswer): Int? {
        return if (durationAnswer.isNullOrEmpty() || readOnlyDuration)
            null
        else
            try {
                durationAnswer?.toInt()
            } catch (e: Exception) {
                null
            }
    }

    val concatenatedAnswers: String
        get() {
            val qaConcatenation = StringBuilder()
            // Skips frequency, duration and free-text questions, and appends each remaining one as
            // "displayName answer; ".
            questionsAndAnswers.filterNot { it.questionMachineName == FREQUENCY_QUESTION_KEY || it.subtype == QuestionDisplayType.DURATION.typeName || it.subtype == QuestionDisplayType.TEXT_BOX.typeName || it.subtype == QuestionDisplayType.TEXT_AREA.typeName }
                    .forEach { qaConcatenation.append("${it.questionDisplayName} ${it.displayTextForAnswer}; ") }

            // Only the first text box or text area counts; a missing or blank answer ends the
            // string with "Comments: none".
            val textAreaQuestionAndAnswers = questionsAndAnswers.find { it.subtype == QuestionDisplayType.TEXT_BOX.typeName || it.subtype == QuestionDisplayType.TEXT_AREA.typeName }
            val text = textAreaQuestionAndAnswers?.selectedAnswer?.trim()
            qaConcatenation.append("Comments: ")
                    .append(if (text.isNullOrBlank()) DESCRIPTION_DEFAULT_ANSWER else text)

            return qaConcatenation.toString()
        }

    /**
     * Drops the duration and frequency questions and pairs each remaining machine name with its
     * selectedAnswer.
     */
    fun toQuestionAnswerDto(): MutableList<QuestionAndAnswerDto> =
            questionsAndAnswers.filterNot { it.questionMachineName == DURATION_QUESTION_KEY || it.questionMachineName == FREQUENCY_QUESTION_KEY }
            .map { QuestionAndAnswerDto(it.questionMachineName, it.selectedAnswer) }.toMutableList()

    companion object {
        const val DESCRIPTION_QUESTION_KEY = "description"
        const val DESCRIPTION_DEFAULT_ANSWER = "none"
        const val DURATION_QUESTION_KEY = "duration_minutes"
        const val FREQUENCY_QUESTION_KEY = "frequency"
        const val FREQUENCY_ONE_TIME = "one_time"
        const val FREQUENCY_DEFAULT_ANSWER = FREQUENCY_ONE_TIME
        const val TEXTAREA_QUESTION_KEY = "textarea"
    }
}
