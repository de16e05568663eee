package com.norrino.consumer.fixedpricepath.model

/** The booking survey answers sent back to the backend, one entry a question. */
data class BookingSurveyRequestDto(
    val responses: List<BookingSurveyRequestResponse>?
)

data class BookingSurveyRequestResponse(
    val questionId: Int?,
    val response: BookingSurveyResponseDto?
)
