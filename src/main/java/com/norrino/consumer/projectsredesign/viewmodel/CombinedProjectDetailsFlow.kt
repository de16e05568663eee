/*
 * Merges six view-model flows into one stream of ProjectDetailsUiState. It combines their latest
 * values and hands each snapshot to CombinedProjectDetailsCollector, which builds and emits the
 * final state. Nothing is produced until every one of the six flows has emitted at least once.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectsredesign.view.NotesUIState
import com.norrino.consumer.projectsredesign.view.PhotosUIState
import com.norrino.consumer.projectsredesign.view.PostOrCancelledBooking
import com.norrino.consumer.projectsredesign.view.ProjectDetailsUiState
import com.norrino.consumer.projectsredesign.view.ShowHideLoadingIndicator

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

internal class CombinedProjectDetailsFlow(
    val loadingIndicatorFlow: Flow<ShowHideLoadingIndicator?>,
    val postOrCancelledBookingFlow: Flow<PostOrCancelledBooking?>,
    val photosUIStateFlow: Flow<PhotosUIState?>,
    val notesUIStateFlow: Flow<NotesUIState?>,
    val uiStateFlow: Flow<ProjectDetailsUiState>,
    val projectFlow: Flow<MyProjectsProject?>,
    private val viewModel: BookNowProjectDetailsViewModel
) :
    Flow<ProjectDetailsUiState> {
    /**
     * Each collection starts a fresh combine over all six upstreams with its own transform
     * instance. After the first full set, any single upstream emission triggers a new transform
     * call using the latest values of the rest.
     */
    override suspend fun collect(collector: FlowCollector<ProjectDetailsUiState>) {
        val transform = CombinedProjectDetailsCollector(viewModel)
        combineTransform<Any?, ProjectDetailsUiState>(
            listOf(
                loadingIndicatorFlow,
                postOrCancelledBookingFlow,
                photosUIStateFlow,
                notesUIStateFlow,
                uiStateFlow,
                projectFlow
            )
        ) { array -> transform(this, array) }
            .collect(collector)
    }
}
