/*
 * Holds the loading, visibility and expanded flags plus the question/answer rows that
 * DetailsViewHolder draws; a default state is loading and collapsed.
 */
package com.norrino.consumer.projectdetails.ui.components.details

import com.norrino.consumer.projectdetails.ui.components.ProjectDetailsAdapterComponent

data class DetailsUiState(
    override val isLoading: Boolean = true,
    override val isVisible: Boolean = true,
    val expanded: Boolean = false,
    val questionsAndAnswers: List<QuestionAnswer> = emptyList()
): ProjectDetailsAdapterComponent
