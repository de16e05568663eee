/*
 * Immutable set of values for a pre-priced project screen: rating, estimate, deposit, location,
 * question answers, and discount, loading and payment flags. Every field has a default, so a bare
 * instance is a valid empty state.
 */
package com.norrino.consumer.prepriced.view

import com.norrino.consumer.R
import com.norrino.consumer.webservice.servicerequest.models.ServiceRequestQuestionAndAnswerDto
import java.math.BigDecimal

/**
 * As a data class, it is updated through copy(), and equality compares every field.
 */
data class ProjectViewProperties(
    val taskRating: Float = 0f,
    val ratingCount: Int = 0,
    val estimateText: String = "",
    val estimateDescriptionResId: Int = R.string.pre_priced_similar_projects,
    val taskName: String = "",
    val depositText: String = "",
    val depositAmount: BigDecimal? = null,
    val zipCode: String = "",
    val addressFirstLine: String = "",
    val questionsAndAnswers: List<ServiceRequestQuestionAndAnswerDto> = emptyList(),
    val isLoading: Boolean = false,
    val projectId: String? = null,
    val showDiscountBanner: Boolean = false,
    val discountAmount: String = "",
    val discountCode: String = "",
    val paymentInProgress: Boolean = false
)
