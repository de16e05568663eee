/*
 * Declares one operation that turns an InterviewDTO into a list of Question.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.model

interface DynamicInterviewMapper {
    fun createQuestions(interviewDTO: InterviewDTO): List<Question>
}
