/*
 * Looks up the question-and-answer interview for one task, parsing a raw JSON resource with Gson
 * into a map keyed by taskOid. When the interview is marked readOnlyDuration, any duration
 * question is removed and a new one is built from a string resource and placed at the end. The
 * Single version wraps the synchronous lookup, so reading and parsing happen only when it is
 * subscribed. Every lookup reads and parses the whole file again, because nothing is cached.
 */
package com.norrino.consumer.fixedpricepath.repository

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norrino.consumer.R
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterviewQuestionAndAnswers
import com.norrino.consumer.fixedpricepath.model.QuestionDisplayType
import io.reactivex.Single
import java.io.InputStreamReader

class HandyTaskInterviewRepositoryImpl(val context: Context) : HandyTaskInterviewRepository {
    override fun getInterviewForTask(taskOid: Long): Single<HandyTaskInterview> {
        // fromCallable defers the work to subscription time, and an IllegalArgumentException
        // thrown by the lookup reaches subscribers as onError instead of being thrown here.
        return Single.fromCallable {
            getInterviewForTaskSynchronously(taskOid)
        }
    }

    @Throws(IllegalArgumentException::class)
    override fun getInterviewForTaskSynchronously(taskOid: Long): HandyTaskInterview {
        val questions = readyHandyTaskMapFromFile()
        // A taskOid that is not in the file fails at once rather than returning an empty
        // interview.
        val questionsForTask =
            questions[taskOid] ?: throw IllegalArgumentException("task not found in handy questions")

        // For example, questions [a, duration_minutes, b] become [a, b, duration_minutes]; the
        // last one has the label from resources, no answers and the DURATION display type, and
        // copy keeps every other field.
        return if (questionsForTask.readOnlyDuration) {
            questionsForTask.copy(
                questionsAndAnswers = (questionsForTask.questionsAndAnswers.filter { it.questionMachineName != DURATION_QUESTION_KEY }
                    .toMutableList().apply {
                        add(
                            HandyTaskInterviewQuestionAndAnswers(
                                DURATION_QUESTION_KEY,
                                context.resources.getString(R.string.read_only_duration_label),
                                answerDtos = emptyList(),
                                displayType = QuestionDisplayType.DURATION.typeName
                            )
                        )
                    })
            )
        } else {
            questionsForTask
        }
    }

    fun readyHandyTaskMapFromFile(): Map<Long, HandyTaskInterview> {
        // Both use blocks close the stream and the reader, even when parsing throws.
        return context.resources.openRawResource(R.raw.handy_qa_lists_v2).use {
            InputStreamReader(it).use { reader ->
                with(
                    Gson().fromJson(
                        reader,
                        object : TypeToken<List<HandyTaskInterview?>?>() {}.type
                    ) as List<HandyTaskInterview>
                ) {
                    // This return exits the whole function from inside the lambdas; associateBy
                    // keeps the last entry when two entries share a taskOid.
                    return associateBy { item -> item.taskOid }
                }
            }
        }
    }

    companion object {
        /**
         * Machine name used both to drop the existing duration question and to tag the added one.
         */
        private const val DURATION_QUESTION_KEY = "duration_minutes"
    }
}
