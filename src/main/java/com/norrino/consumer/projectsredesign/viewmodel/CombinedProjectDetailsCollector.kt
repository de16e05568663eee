/*
 * Turns one snapshot of the six latest values from CombinedProjectDetailsFlow into a single
 * ProjectDetailsUiState. It casts each slot and reports page load success or failure to the view
 * model's logger. It hands any project to the project manager, then asks the view model for the
 * derived display and call-to-action states. Finally it emits a copy of the incoming uiState with
 * those states filled in.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectsredesign.view.NotesUIState
import com.norrino.consumer.projectsredesign.view.PhotosUIState
import com.norrino.consumer.projectsredesign.view.PostOrCancelledBooking
import com.norrino.consumer.projectsredesign.view.ProjectDetailsUiState
import com.norrino.consumer.projectsredesign.view.ShowHideLoadingIndicator

import kotlinx.coroutines.flow.FlowCollector

internal class CombinedProjectDetailsCollector(private val viewModel: BookNowProjectDetailsViewModel) {
    /**
     * Runs once per combined emission, so the logging and onProject calls below repeat every time
     * any of the six flows changes, not only on the first load.
     */
    suspend operator fun invoke(
        collector: FlowCollector<ProjectDetailsUiState>,
        array: Array<Any?>
    ) {
            // These indices must match the order of the flow list in CombinedProjectDetailsFlow,
            // or the casts throw. The cast for uiState is non-null, so uiStateFlow must never emit null.
            val loadingIndicator = array[0] as ShowHideLoadingIndicator?
            val postOrCancelledBooking = array[1] as PostOrCancelledBooking?
            val photosUIState = array[2] as PhotosUIState?
            val notesUIState = array[3] as NotesUIState?
            val uiState = array[4] as ProjectDetailsUiState
            val myProjectsProject = array[5] as MyProjectsProject?
            
            myProjectsProject?.let { project ->
                if (loadingIndicator?.active == false) {
                    viewModel.loadTimeLogger.onPageLoaded(
                        viewModel.startLoadTime.time,
                        "Project Details"
                    )
                }
                viewModel.projectManager.onProject(project)
            }
            
            // Failure is reported on every emission whose uiState has error set, whether or not a
            // project has arrived.
            if (uiState.error) {
                viewModel.loadTimeLogger.onPageLoadFailed("Project Details")
            }
            
            val projectType = viewModel.calculateProjectType()
            val displayViews = viewModel.calculateDisplayView(uiState = uiState)
            val rateTipView = viewModel.calculateRateAndTipView()
            // These two receive the possibly null project directly, while the other calculations
            // here take no project argument.
            val markAsDoneCtaState = viewModel.determineMarkAsDoneCTAState(project = myProjectsProject)
            val bookAgainCtaState = viewModel.determineBookAgainCTAState(project = myProjectsProject)
            val taskOid = myProjectsProject?.taskOid
            val photosAndNotesCardView = viewModel.calculateRecommendedForYouView()
            val paidInvoiceViewData = viewModel.calculateManageUpcomingRecurringBookings()

            // A null project gives false; otherwise the value mirrors isPrePricedPackage.
            val isProjectPrePricedOrFixedPrice =
                myProjectsProject?.let { data -> if (data.isPrePricedPackage) true else false } ?: false

            // Fields not named here are carried over from the incoming uiState.
            collector.emit(
                uiState.copy(
                    showHideLoadingIndicator = loadingIndicator,
                    postOrCancelledBooking = postOrCancelledBooking,
                    displayView = displayViews,
                    photosUIState = photosUIState,
                    notesUIState = notesUIState,
                    projectType = projectType,
                    rateAndTipState = rateTipView,
                    isPrePricedPackage = isProjectPrePricedOrFixedPrice,
                    markAsDoneCTA = markAsDoneCtaState,
                    bookAgainCTA = bookAgainCtaState,
                    projectTaskOid = taskOid,
                    showRecommendedForYouList = photosAndNotesCardView,
                    showManageUpcomingBookings = paidInvoiceViewData
                )
            )
    }
}
