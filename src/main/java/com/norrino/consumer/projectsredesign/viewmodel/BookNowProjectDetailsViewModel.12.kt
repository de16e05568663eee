package com.norrino.consumer.projectsredesign.viewmodel

import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.annotation.RequiresApi
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.common.listbottomsheet.ListBottomSheetItem
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.myprojects.repository.EligibilityResponse
import com.norrino.consumer.myprojects.repository.MyProjectsPro
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository
import com.norrino.consumer.myprojects.view.v3.extension.toServiceProvider
import com.norrino.consumer.projectsredesign.extension.getToProjectType
import com.norrino.consumer.projectsredesign.model.ProgressState
import com.norrino.consumer.projectsredesign.view.ProItemUIState
import com.norrino.consumer.projectsredesign.view.ProjectDetailsEvent
import com.norrino.consumer.utility.DateUtility
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.library.logging.EventLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

@RequiresApi(Build.VERSION_CODES.O)
@HiltViewModel
class BookNowProjectDetailsViewModel @Inject constructor(
    private val projectsRepository: MyProjectsRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val consumerManager: ConsumerManager,
    private val eventLogger: EventLogger,
    private val savedStateHandle: SavedStateHandle,
    private val resourceProvider: ResourceProvider,
) : ViewModel(), LifecycleObserver {

    /**
     * Null when the argument is absent. It is passed to the repository unchanged.
     */
    private val projectId: String? = savedStateHandle[Const.ProjectIdArg]

    /**
     * Parses start times carrying a numeric offset after the seconds. Locale.US keeps parsing and
     * the AM/PM text independent of the device locale.
     */
    private val proIbAppointmentStartTimeDateFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
    private val customDateFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("M/d/yyyy", Locale.US)
    private val timeFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("h:mm a", Locale.US)

    /**
     * Reads of project.value return null until the first emission. WhileSubscribed(5_000) keeps
     * the upstream running for five seconds after the last collector leaves, so a quick
     * resubscribe does not restart it.
     */
    private val project: StateFlow<MyProjectsProject?> =
        projectsRepository.getLatestProjectDetailFlow(projectId)
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5_000),
                null
            )

    /**
     * June and July use the full month name. Every other month uses the short form. A null date
     * yields an empty string.
     */
    private fun getFormattedAppointmentDateString(bookingDate: Date?): String {
        bookingDate?.let {
            val monthAsLong = DateUtility.getDateAsString(bookingDate, "M").toInt()
            return if (monthAsLong == 6 || monthAsLong == 7)
                DateUtility.getDateAsString(bookingDate, "EEEE, MMMM d")
            else
                DateUtility.getDateAsString(bookingDate, "EEEE, MMM d")
        }
        return ""
    }

    private fun getDisplayPros(displayPros: MyProjectsProject): List<MyProjectsPro> {
        // proResults come first, then availablePros. A pro present in both lists appears twice.
        val list = displayPros.proResults + displayPros.availablePros
        return list
    }

    fun MyProjectsPro.toProItemUIState(
        proj: MyProjectsProject,
        quoteRequested: Boolean,
        proAcceptedLead: Boolean
    ): ProItemUIState {
        // The primary flag must be computed first because the hollow group depends on it.
        val showPrimaryCta1 = showProPrimaryCta(this, proj, quoteRequested)
        val showHallowCta1 = showHallowCta1(this, proj)
        val showHallowCtaGroup = showHallowCtaGroup(proAcceptedLead, showPrimaryCta1, this)
        return ProItemUIState(
            serviceProviderId = spId,
            proBusinessName = companyName,
            rating = compositeRating?.toFloat() ?: 0f,
            reviewCount = numberOfReviews ?: 0,
            instantBookingAvailable = !ibAppointments.isNullOrEmpty(),
            instantBookingAppointmentMessage = getIbAppointementMessage(this),
            quoteMessage = "",
            isQuoteRequested = quoteRequested,
            cta1State = determineHollowCta1(
                proj,
                showHallowCta1,
                showHallowCtaGroup,
                showPrimaryCta1
            ),
            cta2State = ProItemUIState.ProCTA.NONE,
            cta3State = ProItemUIState.ProCTA.NONE,
            cta1Drawable = null,
            proMessage = resourceProvider.getString(R.string.project_details_ol_pro_message)
        )
    }

    /**
     * The hollow group takes precedence over the primary CTA. Its label depends only on whether
     * the project is done.
     */
    private fun determineHollowCta1(
        proj: MyProjectsProject,
        showHallowCta1: Boolean,
        showHallowCtaGroup: Boolean,
        showPrimaryCta1: Boolean
    ): ProItemUIState.ProCTA {
        return if (showHallowCta1 && showHallowCtaGroup && proj.isDone())
            ProItemUIState.ProCTA.WRITE_REVIEW
        else if (showHallowCta1 && showHallowCtaGroup && !proj.isDone())
            ProItemUIState.ProCTA.CONTACT_PRO
        else if (showPrimaryCta1)
            ProItemUIState.ProCTA.REQUEST_QUOTE_FROM_PRO
        else
            ProItemUIState.ProCTA.NONE
    }

    /**
     * && binds tighter than ||, so a current project always qualifies. A done project qualifies
     * only when isReviewed() is exactly false.
     */
    private fun showHallowCta1(
        myProjectsPro: MyProjectsPro,
        proj: MyProjectsProject
    ) = proj.isCurrentProject() || proj.isDone() && myProjectsPro.isReviewed() == false

    private fun showHallowCtaGroup(
        proAcceptedLead: Boolean,
        primaryCtaVisible: Boolean,
        myProjectsPro: MyProjectsPro
    ): Boolean {
        // Opportunity-lead pros get the group only once the lead is accepted and no primary CTA
        // shows. Other pros get it whenever the primary CTA is hidden.
        return if (myProjectsPro.matchingExperienceTypeId == MatchingExperienceType.OPPORTUNITY_LEADS.id)
            if (primaryCtaVisible) false else proAcceptedLead
        else
            !primaryCtaVisible
    }

    private fun showProPrimaryCta(
        myProjectsPro: MyProjectsPro,
        proj: MyProjectsProject,
        quoteRequested: Boolean,
    ): Boolean {
        // For opportunity leads, any action already taken by the consumer also hides the primary
        // CTA.
        return if (myProjectsPro.matchingExperienceTypeId == MatchingExperienceType.OPPORTUNITY_LEADS.id)
            !proj.isDone() && !myProjectsPro.hasConsumerTakenAction && !quoteRequested
        else
            !proj.isDone() && !quoteRequested
    }

    private fun getIbAppointementMessage(pro: MyProjectsPro): SpannedString {
        // Empty when the first appointment has no start time. Otherwise it is "M/d/yyyy, h:mm a"
        // built from that first appointment only.
        val appointmentTime =
            if (pro.ibAppointments?.firstOrNull()?.startTime == null)
                ""
            else
                customDateFormat.format(
                    pro.ibAppointments?.firstOrNull()?.startTime?.let {
                        toLocalDateOrNull(it, proIbAppointmentStartTimeDateFormat)
                    }
                ) + ", " + timeFormat.format(
                    pro.ibAppointments?.firstOrNull()?.startTime?.let {
                        toLocalTimeOrNull(it, proIbAppointmentStartTimeDateFormat)
                    }
                )

        val instantBookingCtaMessage = SpannableStringBuilder().apply {
            val boldSpan = StyleSpan(Typeface.BOLD)
            // Captured before appending, so the bold span covers exactly the preferred-time label.
            val start = length
            append(resourceProvider.getString(R.string.preferred_time))
            // INCLUSIVE_EXCLUSIVE keeps the span from growing over text appended at its end, so
            // the message that follows stays regular weight.
            setSpan(boldSpan, start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append(
                resourceProvider.getString(
                    R.string.instant_booking_message,
                    appointmentTime
                )
            )
        }
        // Returns an immutable copy of the builder.
        return SpannedString(instantBookingCtaMessage)
    }

    fun getActiveState(handyBooking: HandyBookingDetailsDTO): ProgressState {
        // A missing tracking object counts as index 0.
        val activeState = handyBooking.projectTracking?.activeState ?: 0
        // A missing list or an out-of-range index falls back to BOOKED.
        return handyBooking.projectTracking?.progressState?.getOrNull(activeState)
            ?: ProgressState.BOOKED
    }

    fun getActiveStateIndex(handyBooking: HandyBookingDetailsDTO): Int {
        // Uses the same default of 0 as getActiveState, so both agree when tracking is absent.
        return handyBooking.projectTracking?.activeState ?: 0
    }

    private fun mapped(
        states: List<ProgressState>,
        bookingDetails: HandyBookingDetailsDTO,
    ): List<String> {
        val activeState = getActiveState(bookingDetails)

        // Invalid states are dropped, so the result can be shorter than states. When cancelled,
        // the label for the active state becomes "canceled" instead.
        return states.filter { it.isValid() }.map { state ->
            if (isCancelled() && activeState == state) {
                resourceProvider.getString(R.string.canceled)
            } else
                resourceProvider.getString(state.resourceId)
        }
    }

    /**
     * Each branch logs the modal event and then the tapped item. The proType is AL for AD_BURN
     * pros and HA otherwise.
     */
    private fun handleContactProCtas(pro: MyProjectsPro, cta: ProItemUIState.ContactProCTA) {

        when (cta) {
            ProItemUIState.ContactProCTA.CALL -> {
                // With no business phone, nothing is logged and no navigation happens.
                pro.businessPhone?.let {
                    val data = mutableMapOf(
                        "ProjectType" to project.value?.getToProjectType(),
                        "proType" to if (pro.matchingExperienceTypeId == MatchingExperienceType.AD_BURN.id) ProType.AL else ProType.HA
                    )
                    eventLogger.event("Project Details Redesign_Contact modal")
                    itemTappedEvent(
                        eventLogger,
                        "Call",
                        "Project Details Redesign_Contact modal",
                        data
                    )

                    sendEvent(ProjectDetailsEvent.NavigateToCallPro(it))
                }
            }

            ProItemUIState.ContactProCTA.SEND_MESSAGE -> {
                val data = mutableMapOf(
                    "ProjectType" to project.value?.getToProjectType(),
                    "proType" to if (pro.matchingExperienceTypeId == MatchingExperienceType.AD_BURN.id) ProType.AL else ProType.HA
                )
                eventLogger.event("Project Details Redesign_Contact modal")
                itemTappedEvent(
                    eventLogger,
                    "Message",
                    "Project Details Redesign_Contact modal",
                    data
                )

                sendEvent(
                    ProjectDetailsEvent.NavigateToProMessageThread(
                        pro.spId.toString(),
                        pro.isAdBurn()
                    )
                )
            }

            ProItemUIState.ContactProCTA.VIEW_PROFILE -> {
                val data = mutableMapOf(
                    "ProjectType" to project.value?.getToProjectType(),
                    "proType" to if (pro.matchingExperienceTypeId == MatchingExperienceType.AD_BURN.id) ProType.AL else ProType.HA
                )
                eventLogger.event("Project Details Redesign_Contact modal")
                itemTappedEvent(
                    eventLogger,
                    "View profile",
                    "Project Details Redesign_Contact modal",
                    data
                )
                sendEvent(
                    ProjectDetailsEvent.NavigateToProProfile(
                        pro.toServiceProvider(),
                        requireServiceRequestFromProject()
                    )
                )
            }

            else -> {}
        }
    }

    private fun requireServiceRequestFromProject(): ServiceRequest {
        return project.value.requireServiceRequest(consumerManager)
    }

    fun getIfProIsBlackList(pro: MyProjectsPro): Flow<EligibilityResponse>? {
        // Returns null when no auth entity is cached. The flow emits only non-null response data.
        authenticationRepository.getCachedAuthEntity()?.let { authenticationEntity ->
            val consumerId = authenticationEntity.entityId
            return projectsRepository.fetchIfProIsBlackList(
                entityId = consumerId, serviceProviderId = pro.spId
            ).map { resource -> resource.data }.filterNotNull()
        }
        return null
    }

    private fun showMessageOptionForPro(pro: MyProjectsPro) {
        // Does nothing while the project is still null, and skips the check for book-now projects.
        project.value?.let { value ->
            if (!value.isBookNow()) {
                // Each call starts a new collection in viewModelScope. Every emitted response
                // triggers the collector again.
                getIfProIsBlackList(pro)?.onEach {
                    showMessageOptionForProCollector(pro)
                }
                    ?.launchIn(viewModelScope)
            }
        }
    }

    private fun determineContactProOptions(
        pro: MyProjectsPro? = null,
        isProEligibleForMessage: Boolean? = true,
    ): List<ListBottomSheetItem> {
        // The shown event is logged before the options are chosen. A null pro is logged as HA.
        val data = mutableMapOf(
            "ProjectType" to project.value?.getToProjectType(),
            "proType" to if (pro?.matchingExperienceTypeId == MatchingExperienceType.AD_BURN.id) ProType.AL else ProType.HA
        )
        eventLogger.event("Project Details Redesign_Contact modal shown", data)
        // Priority is book-now, then pre-priced package, then marketplace. A null pro always gets
        // the book-now options.
        return pro?.let {
            when {
                // While the project is null, neither check matches, so a non-null pro gets the
                // marketplace options.
                project.value?.isBookNow() == true -> getContactProCtasForBookNow()
                project.value?.isPrePricedPackage() == true -> getContactProCtasForMPProsDisplay(
                    it
                )

                else -> getContactProCtasMarketPlace(it, isProEligibleForMessage)
            }
        } ?: getContactProCtasForBookNow()
    }

}
