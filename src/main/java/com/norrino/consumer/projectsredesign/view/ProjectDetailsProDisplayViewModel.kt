/*
 * Backs the pro section of the project details screen: it publishes the booking's project, whether
 * its pro is a favorite, unassign-pro eligibility and one-shot UI events. Every public entry point
 * starts a coroutine in viewModelScope that reads the first value of projectManager.project or of
 * the unassign manager's flow, then emits to a flow that the view collects. The favorite state is
 * updated optimistically and then reverted if proManager reports failure. Unfavoriting is a
 * two-step exchange: the heart tap emits a confirmation-dialog event, and the dialog's two choices
 * map to proUnFavoriteClicked and proUnFavoriteCancelled.
 */
package com.norrino.consumer.projectsredesign.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.FavoritePro
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.model.Preference
import com.norrino.consumer.handy.model.SourceId
import com.norrino.consumer.handy.view.managebooking.UnassignProEnabled
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.mypros.MyProsTracker
import com.norrino.consumer.mypros.domain.ProType
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProManager
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProTracker
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProType
import com.norrino.consumer.utility.ResourceProvider

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

class ProjectDetailsProDisplayViewModel @Inject constructor(
    private val unassignPro: UnassignProManager,
    private val tracker: UnassignProTracker,
    private val projectManager: ProjectManager,
    private val abTestManagerV2: ABTestManagerV2,
    private val proManager: ProManager,
    private val resourceProvider: ResourceProvider,
    private val myProsTracker: MyProsTracker
) : ViewModel() {

    /**
     * These shared flows have no replay or buffer, so a value emitted while nothing collects is
     * dropped, and it is not redelivered to later collectors.
     */
    private val _unassignProAvailable = MutableSharedFlow<Pair<HandyBookingDetailsDTO, UnassignProEnabled>>()
    val unassignProAvailable = _unassignProAvailable.asSharedFlow()

    private val _unassignProClicked = MutableSharedFlow<Pair<HandyBookingDetailsDTO, UnassignProEnabled>>()
    val unassignProClicked = _unassignProClicked.asSharedFlow()

    /**
     * Holds the project, its non-null booking, and the FavoritePro split decision.
     */
    private val _project = MutableSharedFlow<Triple<MyProjectsProject, HandyBookingDetailsDTO, Boolean>>()
    val project: SharedFlow<Triple<MyProjectsProject, HandyBookingDetailsDTO, Boolean>> = _project.asSharedFlow()

    /**
     * Starts false until onViewCreated reads the booking's preference, and is later flipped ahead
     * of each preference request.
     */
    private val _isProFavorite = MutableStateFlow(false)
    val isProFavorite: StateFlow<Boolean> = _isProFavorite.asStateFlow()

    private val _events = MutableSharedFlow<ProjectDetailsEvent>()
    val events: SharedFlow<ProjectDetailsEvent> = _events.asSharedFlow()

    fun onViewCreated() {
        val isOneClickABTest = abTestManagerV2.getSplitDecision(
            splitABTest = FavoritePro
        )

        // flatMapLatest cancels the inner collection whenever a new split decision arrives and
        // re-reads the project. Because of take(1), each decision sees only one project snapshot.
        // A project without a booking emits nothing to either flow.
        isOneClickABTest.flatMapLatest { isOneClickFlow ->
            projectManager.project.take(1).onEach { project ->
                project.booking?.let { bookingDetailsDTO ->
                    val consumerPreference = bookingDetailsDTO.serviceProvider?.customerPreference
                    // Both FAVORITE and PREFERRED show as favorite. For example, PREFERRED gives
                    // true, while a null provider or preference gives false.
                    _isProFavorite.emit(consumerPreference == Preference.FAVORITE || consumerPreference == Preference.PREFERRED)
                    _project.emit(Triple(project, bookingDetailsDTO, isOneClickFlow))
                }
            }
        }.launchIn(viewModelScope)
    }

    fun onHandy(
        details: HandyBookingDetailsDTO,
        type: UnassignProType
    ) {
        // Each call starts its own collection, which forwards every eligibility value paired with
        // the same details.
        unassignPro.isUnassignProEnabled(details, type)
            .onEach {
                _unassignProAvailable.emit(details to it)
            }.launchIn(viewModelScope)
    }

    fun onUnassignProClicked(details: HandyBookingDetailsDTO, unassignPro: UnassignProEnabled) {
        // A disabled button is only tracked. No click is emitted, so the view reacts only to
        // enabled clicks.
        if (!unassignPro.enabled) {
            tracker.onDisabledUnassignProClicked(
                bookingDetails = details,
                type = UnassignProType.project_details
            )
            return
        }

        // emit is a suspend function, so the one-element flow gives it a coroutine in
        // viewModelScope.
        flowOf(details)
            .onEach {
                _unassignProClicked.emit(details to unassignPro)
            }.launchIn(viewModelScope)
    }

    fun proHeartButtonClicked(isProFavorite: Boolean) {
        projectManager.project.take(1).onEach { project ->
            val isToFavorite = !isProFavorite
            myProsTracker.logFavoriteUnFavoriteTappedEvent(
                clickLocation = "Project Details Redesign",
                clickDescription = if(isToFavorite) "Favorite" else "Unfavorite",
                proType = ProType.SERVICE,
                proExternalId = project.booking?.serviceProvider?.externalId ?: "",
                bookingId = project.booking?.bookingId ?: "",
            )
            // Favoriting proceeds at once. Unfavoriting only logs the popup and asks the view to
            // show the confirmation dialog, leaving _isProFavorite unchanged.
            if (isToFavorite) {
                // This reads projectManager.project again through its own take(1), rather than
                // reusing the project from this lambda.
                proFavoriteClicked()
            } else {
                val unfavoriteModalString = resourceProvider.getString(R.string.unfavorite_confirmation_modal)

                myProsTracker.unFavoriteConfirmationPopupShown(
                    modalName = unfavoriteModalString,
                    proType = ProType.SERVICE,
                    proExternalId = project.booking?.serviceProvider?.externalId ?: "",
                    bookingId = project.booking?.bookingId ?: "",
                    source = "Project Details Redesign"
                )
                sendEvent(ProjectDetailsEvent.ShowUnFavoriteConfirmationDialog)
            }
        }.launchIn(viewModelScope)
    }

    private fun proFavoriteClicked(){
        projectManager.project.take(1).flatMapLatest { project ->
            _isProFavorite.emit(true)
            setProPreferences(project.booking, true).onEach { isResponseSuccess ->
                if (isResponseSuccess) {
                    val updateMessage = resourceProvider.getString(
                        R.string.favorite_pro_success_toast,
                        project.booking?.serviceProvider?.name ?: ""
                    )
                    sendEvent(ProjectDetailsEvent.FavoriteProSuccessful(updateMessage))
                } else{
                    _isProFavorite.emit(false)
                    val updateMessage = resourceProvider.getString(R.string.favorite_pro_error_toast)
                    sendEvent(ProjectDetailsEvent.FavoriteProOnError(updateMessage))
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * A missing pro externalId becomes "" and a missing taskOid becomes 0L. true maps to FAVORITE
     * and false to INDIFFERENT, so unfavoriting never restores PREFERRED. The trailing map passes
     * values through unchanged.
     */
    private fun setProPreferences(bookingDetailsDTO: HandyBookingDetailsDTO?, favoritePro: Boolean) :
            Flow<Boolean> {
        return proManager.setProPreference(
            bookingDetailsDTO?.serviceProvider?.externalId ?: "",
            bookingDetailsDTO?.serviceInfo?.taskOid ?: 0L,
            if (favoritePro)  Preference.FAVORITE else Preference.INDIFFERENT,
            SourceId.FAVORITE_UNFAVORITE
        ).map { it }
    }

    /**
     * Mirrors proFavoriteClicked in the opposite direction. The click is logged with the modal's
     * text as its location, and "Remove Pro" as the description.
     */
    fun proUnFavoriteClicked(){
        projectManager.project.take(1)
            .flatMapLatest { project ->
                val unfavoriteModalString = resourceProvider.getString(R.string.unfavorite_confirmation_modal)

                myProsTracker.logFavoriteUnFavoriteTappedEvent(
                    clickLocation = unfavoriteModalString,
                    clickDescription = "Remove Pro",
                    proType = ProType.SERVICE,
                    proExternalId = project.booking?.serviceProvider?.externalId ?: "",
                    bookingId = project.booking?.bookingId ?: "",
                )
                // The optimistic unfavorite is rolled back to true if the request reports failure.
                _isProFavorite.emit(false)
                setProPreferences(project.booking, false).onEach { isResponseSuccess ->
                    if (isResponseSuccess) {
                        val unfavoriteMessage = resourceProvider.getString(
                            R.string.unfavorite_pro_success_toast,
                            project.booking?.serviceProvider?.name ?: ""
                        )
                        sendEvent(ProjectDetailsEvent.UnFavoriteProSuccessful(unfavoriteMessage))
                    } else{
                        _isProFavorite.emit(true)
                        val errorMessage = resourceProvider.getString(R.string.unfavorite_pro_error_toast)
                        sendEvent(ProjectDetailsEvent.UnFavoriteProOnError(errorMessage))
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Only logs "Keep Favorite". The heart tap never cleared the favorite state, so nothing needs
     * restoring.
     */
    fun proUnFavoriteCancelled(){
        projectManager.project.take(1)
            .onEach { project ->
                val unfavoriteModalString = resourceProvider.getString(R.string.unfavorite_confirmation_modal)

                myProsTracker.logFavoriteUnFavoriteTappedEvent(
                    clickLocation = unfavoriteModalString,
                    clickDescription = "Keep Favorite",
                    proType = ProType.SERVICE,
                    proExternalId = project.booking?.serviceProvider?.externalId ?: "",
                    bookingId = project.booking?.bookingId ?: "",
                )
            }.launchIn(viewModelScope)
    }

    /**
     * Each event is emitted in a separate coroutine, so the calling flow is never suspended while
     * emit waits for collectors. An event sent with no collector is lost.
     */
    private fun sendEvent(event: ProjectDetailsEvent) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }
}
