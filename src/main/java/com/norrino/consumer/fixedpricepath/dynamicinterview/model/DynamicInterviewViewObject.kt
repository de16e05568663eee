package com.norrino.consumer.fixedpricepath.dynamicinterview.model

/** A row of the dynamic interview list: the question, the row type it shows as, and whether the task repeats. */
data class DynamicInterviewViewObject(
    val question: Question,
    val viewType: DynamicInterviewType,
    val isTaskIdRecurring: Boolean = false
)
