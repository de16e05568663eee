package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectsredesign.view.NotesUIState
import com.norrino.consumer.projectsredesign.view.PhotosUIState
import com.norrino.consumer.projectsredesign.view.PostOrCancelledBooking
import com.norrino.consumer.projectsredesign.view.ProjectDetailsUiState
import com.norrino.consumer.projectsredesign.view.ShowHideLoadingIndicator

import kotlinx.coroutines.flow.FlowCollector

internal class CombinedProjectDetailsCollector(private val viewModel: BookNowProjectDetailsViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<ProjectDetailsUiState>,
        array: Array<Any?>
    ) {
            // These indices must match the order of the flow list in CombinedProjectDetailsFlow,
            // or the casts throw. The cast for t5 is non-null, so flow5 must never emit null.
            val t1 = array[0] as ShowHideLoadingIndicator?
            val t2 = array[1] as PostOrCancelledBooking?
            val t3 = array[2] as PhotosUIState?
            val t4 = array[3] as NotesUIState?
            val t5 = array[4] as ProjectDetailsUiState
            val t6 = array[5] as MyProjectsProject?
            
            t6?.let { project ->
                if (t1?.active == false) {
                    // This runs only when a project is present and the indicator exists with
                    // active false. A null indicator skips it. It repeats on every combined
                    // emission that meets these conditions.
                    viewModel.loadTimeLogger.onPageLoaded(
                        viewModel.startLoadTime.time,
                        "Project Details"
                    )
                }
                viewModel.projectManager.onProject(project)
            }
            
            // This is logged again on each emission while error stays true.
            if (t5.error) {
                viewModel.loadTimeLogger.onPageLoadFailed("Project Details")
            }
            
            val projectType = viewModel.calculateProjectType()
            val displayViews = viewModel.calculateDisplayView(uiState = t5)
            val rateTipView = viewModel.calculateRateAndTipView()
            val markAsDoneCtaState = viewModel.determineMarkAsDoneCTAState(project = t6)
            val bookAgainCtaState = viewModel.determineBookAgainCTAState(project = t6)
            val taskOid = t6?.taskOid
            val photosAndNotesCardView = viewModel.calculateRecommendedForYouView()
            val paidInvoiceViewData = viewModel.calculateManageUpcomingRecurringBookings()

            // This is false when no project has arrived yet.
            val isProjectPrePricedOrFixedPrice =
                t6?.let { data -> if (data.isPrePricedPackage) true else false } ?: false

            collector.emit(
                t5.copy(
                    showHideLoadingIndicator = t1,
                    postOrCancelledBooking = t2,
                    displayView = displayViews,
                    photosUIState = t3,
                    notesUIState = t4,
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
