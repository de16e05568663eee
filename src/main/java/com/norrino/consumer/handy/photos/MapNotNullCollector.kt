/*
 * Forwards each non-null value to the wrapped collector, cast to BookingSurveyResponsesDto, and
 * silently drops nulls.
 */
package com.norrino.consumer.handy.photos

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import kotlinx.coroutines.flow.FlowCollector

class MapNotNullCollector<T>(private val collector: FlowCollector<BookingSurveyResponsesDto>) :
  FlowCollector<T> {
  override suspend fun emit(value: T) {
    if (value != null) {
      collector.emit(value as BookingSurveyResponsesDto)
    }
  }
}
