/*
 * Defines the contract between the flex-scheduling screen and the object that drives it. State
 * comes out as StateFlows the UI collects, and one-off events come out through a SharedFlow. User
 * input and lifecycle calls go back in through the functions. None of the functions return a
 * value, so every outcome reaches the UI only through those flows.
 */
package com.norrino.consumer.fixedpricepath.flexscheduling

import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewPayload
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Element
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Question
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import org.joda.time.DateTime
import java.util.Date

interface FlexSchedulingInterface {
  /**
   * Unlike a StateFlow, a SharedFlow holds no current value and does not merge equal consecutive
   * values, so two identical events are both delivered.
   */
  val events: SharedFlow<FlexSchedulingUiEvent>

  /**
   * A StateFlow always holds a value, so a new collector gets the latest state at once, and
   * emitting a value equal to the current one triggers no update.
   */
  val uiState: StateFlow<UiState>

  val alertViewState: StateFlow<AlertViewState>

  val cachedItem: StateFlow<TimeSelectionViewObject?>

  val source: StateFlow<List<TimeSelectionViewObject>>

  val recentSelectedTimeItem: StateFlow<TimeSelectionViewObject?>

  val emptyState: StateFlow<Boolean>

  fun onActionClick()

  fun onDateSelected(selectedDateInMillis: Long, isSoonestDate: Boolean)

  fun calculateIsDurationStillWorks(soonestDate: Long)

  fun onEvent(event: FlexSchedulingEvent)

  fun setCachedItem(item: TimeSelectionViewObject?)

  fun restoreState()

  fun setEmptyState(showEmptyState: Boolean)

  fun viewCreated(
    duration: String,
    soonestDate: DateTime,
    serviceRequest: ServiceRequest,
    updateDetails: Boolean
  )

  /**
   * The first three optional parameters default to null. The three dynamic-interview parameters
   * have no default, so callers must pass them even when they are null. The validity result is not
   * returned and can only surface through the exposed flows.
   */
  fun isDateValid(
    taskInterview: HandyTaskInterview?,
    serviceRequest: ServiceRequest,
    userSelectedDate: Date?,
    totalDurationMinutes: Int? = null,
    couponCode: String? = null,
    templateId: Int? = null,
    dynamicQuestionAnswers: List<Element>?,
    dynamicSurveyElements: List<Question>?,
    dynamicInterviewPayload: DynamicInterviewPayload?
  )

  fun setCacheItemToDefault(timeInMillis: Long)

  /**
   * This accepts only the Success variant, so callers must narrow the invoice status before asking
   * for pricing details.
   */
  fun showPricingDetails(invoiceStatus: HandyInvoiceStatus.Success, date: Date)

  fun sevenAmTestDecision(srOid: Long)

  fun clearSelection()
}
