/*
 * Immutable review form state; wasHired, proName, proAddress and proAvatarUrl have no defaults, so
 * every construction must supply them.
 */
package com.belnomex.feature.reviews.ui.state

data class WriteProReviewFormUiState(
    val isLoading: Boolean = false,
    val askIfHiredIsVisible: Boolean = false,
    val wasHired: Boolean?,
    val questionsAreVisible: Boolean = false,
    val proName: String,
    val proAddress: String?,
    val proAvatarUrl: String?,
    val feedbackLengthMet: Boolean = false,
    val allRequiredFieldsMet: Boolean = false,
)
