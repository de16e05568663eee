/*
 * Wraps a flow of nullable booking survey responses so that collectors receive only non-null
 * values.
 */
package com.norrino.consumer.handy.photos

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapNotNullFlow(private val flow: Flow<BookingSurveyResponsesDto?>) :
  Flow<BookingSurveyResponsesDto> {
  override suspend fun collect(collector: FlowCollector<BookingSurveyResponsesDto>) {
    // Each collect call collects the upstream flow again, through a new filtering collector.
    flow.collect(MapNotNullCollector(collector))
  }
}
