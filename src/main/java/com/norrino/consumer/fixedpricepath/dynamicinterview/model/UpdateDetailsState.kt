/*
 * Groups the last submitted answers with an optional invoice, cached time selection and time
 * window; isChanged stays false unless a caller sets it.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.model

import com.norrino.consumer.fixedpricepath.flexscheduling.TimeSelectionViewObject
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.fixedpricepath.model.TimeWindowDto

data class UpdateDetailsState(
    val lastSubmittedSurveyElements: List<RecentSubmittedPossibleAnswers>,
    val invoice: HandyInvoiceResponseDto?,
    val schedulingCachedItem: TimeSelectionViewObject?,
    val timeWindowDto: TimeWindowDto?,
    val isChanged: Boolean = false
)
