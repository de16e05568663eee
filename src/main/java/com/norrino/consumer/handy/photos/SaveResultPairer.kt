/*
 * Combines booking details and survey responses into one Pair, keeping argument order, with no
 * other work.
 */
package com.norrino.consumer.handy.photos

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO

internal class SaveResultPairer {
    suspend operator fun invoke(
        dto: HandyBookingDetailsDTO,
        dto1: BookingSurveyResponsesDto
    ): Pair<HandyBookingDetailsDTO, BookingSurveyResponsesDto> {
        return dto to dto1
    }
}
