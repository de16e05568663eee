package com.norrino.consumer.fixedpricepath.dynamicinterview.model

/** A published interview reduced to what the questions are built from: its id, name and elements. */
data class InterviewDTO(
    val interviewUUID: String,
    val payloadName: String,
    val data: List<Element>
)
