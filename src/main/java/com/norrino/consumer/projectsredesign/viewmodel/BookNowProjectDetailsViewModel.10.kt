package com.norrino.consumer.projectsredesign.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.norrino.consumer.R
import com.norrino.consumer.appproperty.ConsumerAppPropertyManager
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectsredesign.PBEntryPoint
import com.norrino.consumer.projectsredesign.extension.getToProjectType
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProManager
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProType
import com.norrino.consumer.projectsredesign.view.ProjectDetailsEvent
import com.norrino.consumer.projectsredesign.view.ProjectDetailsUiState
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.library.logging.EventLogger
import kotlinx.coroutines.flow.StateFlow

/**
 * Project data is read from the StateFlow's current value at the moment of each tap, never
 * collected, so every CTA sees the latest project.
 */
class BookNowProjectDetailsViewModel(
    private val project: StateFlow<MyProjectsProject>,
    private val consumerManager: ConsumerManager,
    private val consumerAppPropertyManager: ConsumerAppPropertyManager,
    private val unassignProManager: UnassignProManager,
    private val eventLogger: EventLogger,
    private val resourceProvider: ResourceProvider
) : ViewModel(), LifecycleObserver {

    // Handles a call-to-action tap: logs the tap, builds the matching UI event,
    // logs its event name and then sends it (or redirects to photos).
    fun ctaClicked(cta: ProjectDetailsUiState.CTA) {
        val ctaEvent = when (cta) {
            ProjectDetailsUiState.CTA.MANAGE_BOOKING -> {
                itemTappedEvent(eventLogger,
                    "CTA_Make an update", "Project Details Redesign", mutableMapOf<String, Any?>(
                        "ProjectType" to project.value?.getToProjectType())
                )
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_Make An Update CTA",
                    event = ProjectDetailsEvent.NavigateToManageBooking(consumerAppPropertyManager.isHandyManageBookingV2Enabled()),
                )
            }
            ProjectDetailsUiState.CTA.ADD_TO_CAL -> {
                itemTappedEvent(
                    eventLogger,
                    "CTA_Add to calendar",
                    "Project Details Redesign",
                    mutableMapOf<String, Any?>("ProjectType" to project.value?.getToProjectType())
                )
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_Add To Calendar CTA",
                    event = ProjectDetailsEvent.NavigateToAddToCalendar,
                )
            }
            ProjectDetailsUiState.CTA.RATE_AND_TIP -> {
                itemTappedEvent(
                    eventLogger,
                    "CTA_Leave review",
                    "Project Details Redesign",
                    mutableMapOf<String, Any?>("ProjectType" to project.value?.getToProjectType())
                )
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_Rate And Tip CTA",
                    event = ProjectDetailsEvent.ShowRateAndTipOverlay(PBEntryPoint.PROJECT_DETAILS),
                )
            }
            // This shares the RATE_AND_TIP event name and overlay. Only the screen name in the
            // tapped event tells the pro-card entry apart.
            ProjectDetailsUiState.CTA.RATE_AND_TIP_RATINGS_AND_QUALIFICATIONS -> {
                itemTappedEvent(
                    eventLogger,
                    "CTA_Leave review",
                    "Project Details Pro Card",
                    mutableMapOf<String, Any?>("ProjectType" to project.value?.getToProjectType())
                )
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_Rate And Tip CTA",
                    event = ProjectDetailsEvent.ShowRateAndTipOverlay(PBEntryPoint.PROJECT_DETAILS),
                )
            }
            // BACK, FAQ, both combine-results entries' tap events aside, SEE_MP_PROS,
            // CONTACT_YOUR_PRO and UNASSIGN_PRO log no itemTappedEvent. Only the CtaEvent name is
            // logged for them.
            ProjectDetailsUiState.CTA.BACK -> {
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_Back Button",
                    event = ProjectDetailsEvent.NavigateUp,
                )
            }
            ProjectDetailsUiState.CTA.HELP_CENTER -> {
                itemTappedEvent(
                    eventLogger,
                    "CTA_We can help footer",
                    "Project Details Redesign",
                    mutableMapOf<String, Any?>(
                        "ProjectStatus" to if(project.value?.isCurrentProject == true) "In progress" else "Done",
                        "ProjectType" to project.value?.getToProjectType()
                    )
                )

                // A help-center tap logs the tapped event, these two named events, and then the
                // CtaEvent name below.
                eventLogger.event("Project Details Redesign_CTA_We can help footer")
                eventLogger.event("Project Details Redesign_Help Center modal shown")

                // The BN Support event name is used only when the project is both Book Now and
                // done. A null project gets the footer name.
                ProjectDetailsUiState.CtaEvent(
                    if(project.value?.isBookNow == true && project.value?.isDone == true)
                        "Project Details Redesign_CTA_We can help_BN Support"
                    else
                        "Project Details Redesign_CTA_We can help footer",
                    event = ProjectDetailsEvent.ShowHelpCenterOverlay,
                )
            }
            ProjectDetailsUiState.CTA.ADD_NOTES -> {
                itemTappedEvent(
                    eventLogger,
                    "Add notes",
                    "Project Details Redesign",
                    mutableMapOf<String, Any?>("ProjectType" to project.value?.getToProjectType())
                )
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_Add Notes",
                    event = ProjectDetailsEvent.NavigateToNotes(false),
                )
            }
            ProjectDetailsUiState.CTA.EDIT_NOTES -> {
                itemTappedEvent(
                    eventLogger,
                    "Edit notes",
                    "Project Details Redesign",
                    mutableMapOf<String, Any?>("ProjectType" to project.value?.getToProjectType())
                )
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_Edit Notes",
                    event = ProjectDetailsEvent.NavigateToNotes(true),
                )
            }
            ProjectDetailsUiState.CTA.ADD_PHOTOS -> {
                itemTappedEvent(
                    eventLogger,
                    "Add photos",
                    "Project Details Redesign",
                    mutableMapOf<String, Any?>("ProjectType" to project.value?.getToProjectType())
                )
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_Add Photos",
                    event = ProjectDetailsEvent.LoadAndNavigateToPhotos,
                )
            }
            ProjectDetailsUiState.CTA.EDIT_PHOTOS -> {
                itemTappedEvent(
                    eventLogger,
                    "Edit photos",
                    "Project Details Redesign",
                    mutableMapOf<String, Any?>("ProjectType" to project.value?.getToProjectType())
                )
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_Edit Photos",
                    event = ProjectDetailsEvent.LoadAndNavigateToPhotos,
                )
            }
            ProjectDetailsUiState.CTA.MARK_AS_DONE -> {
                itemTappedEvent(
                    eventLogger,
                    "CTA_Mark as done",
                    "Project Details Redesign",
                    mutableMapOf<String, Any?>("ProjectType" to project.value?.getToProjectType())
                )
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_Mark as done",
                    event = ProjectDetailsEvent.MarkAsDoneEvent(project.value),
                )
            }
            ProjectDetailsUiState.CTA.FAQ -> {
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_FAQ CTA",
                    event = ProjectDetailsEvent.NavigateToFAQ(
                        resourceProvider.getString(
                            R.string.handy_booking_help_center_faq_mp_webpage,
                            project.value?.srOid.toString()
                        )
                    ),
                )
            }
            ProjectDetailsUiState.CTA.RECEIPT -> {
                itemTappedEvent(
                    eventLogger,
                    "View Deposit Receipt",
                    "Project Details Redesign",
                    mutableMapOf<String, Any?>(
                        "action" to "Item Tapped",
                        "projectDetailsSRID" to project.value?.srOid,
                        "ManagedProjects_Stage" to project.value?.manageProjectInfo?.status,
                        "ProjectType" to "MANAGED_PROJECTS"
                    )
                )
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_ViewDepositReceipt",
                    event = ProjectDetailsEvent.ShowReceiptOverlay,
                )
            }
            ProjectDetailsUiState.CTA.COMBINE_RESULTS_NO_PROS -> {
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_Combine Results No Pros CTA",
                    event = ProjectDetailsEvent.NavigateToCombineResultsFlow(project.value.requireServiceRequest(consumerManager)),
                )
            }
            ProjectDetailsUiState.CTA.COMBINE_RESULTS_PROS_LIST -> {
                itemTappedEvent(
                    eventLogger,
                    "CTA_Book Instantly",
                    "Project Details Redesign",
                    mutableMapOf<String, Any?>("ProjectType" to project.value?.getToProjectType())
                )
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_CTA_Book instantly",
                    event = ProjectDetailsEvent.NavigateToCombineResultsFlow(project.value.requireServiceRequest(consumerManager)),
                )
            }
            ProjectDetailsUiState.CTA.SEE_MP_PROS -> {
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_See Pros",
                    event = ProjectDetailsEvent.NavigateToPros(project.value?.srOid!!),
                )
            }
            ProjectDetailsUiState.CTA.CONTACT_YOUR_PRO -> {
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_Contact your pro CTA",
                    event = ProjectDetailsEvent.ShowContactPro(
                        get_handyBookingDetails().value?.serviceProvider?.name ?: "",
                        determineContactProOptions()
                    ),
                )
            }
            ProjectDetailsUiState.CTA.UNASSIGN_PRO -> {
                // This throws if there is no project or the project has no booking. The unassign
                // flow starts before the UI event is built or logged.
                project.value!!.let { it ->
                    unassignProManager.beginUnassignProFlow(
                        it.booking!!,
                        UnassignProType.project_details
                    )
                    ProjectDetailsUiState.CtaEvent(
                        "Project Details Redesign_Contact your pro CTA",
                        event = ProjectDetailsEvent.ShowUnassignPro(it),
                    )
                }
            }
            ProjectDetailsUiState.CTA.NEED_HELP -> {
                itemTappedEvent(
                    eventLogger,
                    "Need help_CTA",
                    "Project Details Redesign",
                    params = mutableMapOf<String, Any?>("projectDetailsBookingID" to project.value?.booking?.bookingId)
                )
                ProjectDetailsUiState.CtaEvent(
                    "Need help_CTA",
                    event = ProjectDetailsEvent.NavigateToNeedHelp,
                )
            }
        }

        // CtaEvent params are logged only when non-null, so a CtaEvent built without params logs
        // its bare name.
        if (ctaEvent.params == null) {
            eventLogger.event(ctaEvent.eventName)
        } else {
            eventLogger.event(ctaEvent.eventName, ctaEvent.params)
        }

        // Photo events never reach sendEvent. Both ADD_PHOTOS and EDIT_PHOTOS go through
        // checkRedirectToPhotos with override = true.
        if (ctaEvent.event is ProjectDetailsEvent.LoadAndNavigateToPhotos) {
            checkRedirectToPhotos(override = true)
        } else {
            // Combine-results setup is matched on the event name string, so renaming an event name
            // in the branches above changes whether initializeCombineResultsProject runs. It runs
            // before sendEvent, ahead of the navigation.
            if (ctaEvent.eventName == "Project Details Redesign_Combine Results No Pros CTA" || ctaEvent.eventName == "Project Details Redesign_Combine Results Pros List CTA") {
                initializeCombineResultsProject()
            }
            sendEvent(ctaEvent.event)
        }
    }

}
