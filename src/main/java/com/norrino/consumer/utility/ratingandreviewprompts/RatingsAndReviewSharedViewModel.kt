/*
 * Drives a review prompt that asks the user which pro they hired for a service request.
 * `setProjectId` must run first: it keeps `_project` (and optionally `_selectedPro`) updated from
 * the repository. `populateProList` builds bottom-sheet cards from that project's pros and emits
 * them. Card taps go back to `onProSelected`, which changes the selection and asks the list to
 * redraw the affected rows. The button handlers log analytics, may emit a navigation event built
 * from `_project`, `_selectedPro` and `overallRating`, and then emit `Dismiss`.
 */
package com.norrino.consumer.utility.ratingandreviewprompts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.common.listbottomsheet.ListBottomSheetItem
import com.norrino.consumer.common.listbottomsheet.ListBottomSheetItem.ProProfileCard
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.myprojects.repository.MyProjectsPro
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository
import com.norrino.consumer.myprojects.view.v3.extension.toServiceRequest
import com.norrino.consumer.persistence.HAConsumerDatabase
import com.norrino.consumer.ratingandreviewv2.AdburnV2FeatureManager
import com.norrino.consumer.utility.ratingandreviewprompts.data.SRInAppPrompts
import com.norrino.library.logging.EventLogger

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RatingsAndReviewSharedViewModel @Inject constructor(
    val haConsumerDatabase: HAConsumerDatabase,
    val authenticationRepository: AuthenticationRepository,
    val myProjectsRepository: MyProjectsRepository,
    val consumerManager: ConsumerManager,
    val eventLogger: EventLogger,
    val adburnV2FeatureManager: AdburnV2FeatureManager
) : ViewModel() {

    private val _project = MutableStateFlow<MyProjectsProject?>(null)
    val project = _project.asStateFlow()

    /**
     * No replay buffer, so an event emitted while nothing collects `events` is dropped rather than
     * delivered later.
     */
    private val _events = MutableSharedFlow<WhichProEvent>()
    val events = _events.asSharedFlow()
    private val _selectedPro = MutableStateFlow<MyProjectsPro?>(null)
    val selectedPro = _selectedPro.asStateFlow()
    /**
     * Set by the caller before continuing, because it is copied into both navigation events and
     * into the stars-selected log, where null is logged as the text "null".
     */
    var overallRating: Float? = null
    /**
     * Assigned by `populateProList`, which also creates the only cards whose clicks reach
     * `onProSelected`, so the list is in place before it is read there.
     */
    private lateinit var prosBottomSheetItems: List<ProProfileCard>

    fun setProjectId(srId: Long, proId:Long?= null){
        // Nothing is observed when there is no cached auth entity; each call otherwise starts
        // another collection in `viewModelScope`.
        authenticationRepository.cachedAuthEntity?.entityId?.let { entityId ->
            viewModelScope.launch {
                myProjectsRepository.observeProject(entityId, srId).collect { project ->
                    _project.value = project
                    proId?.let{
                        // Runs on every project emission, so the selection is reset to `proId`
                        // each time; `first` throws if no pro in `proResults` has that `spId`.
                        _selectedPro.value = project?.proResults?.first{ p -> p.spId == proId}
                    }
                }
            }
        }
    }


    private fun setEvent(event: WhichProEvent) {
        // Each event is emitted from its own coroutine, so callers never suspend.
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    fun populateProList() {
        val listItems = mutableListOf<ProProfileCard>()
        // With no project loaded or no pros, an empty list is stored and emitted.
        _project.value?.proResults?.forEach { pro ->
            listItems.add(pro.toBottomSheetItem())
        }
        prosBottomSheetItems = listItems
        setEvent(WhichProEvent.SetItems(listItems))
    }

    fun setIsPromptShown() {
        // Records that the prompt was shown, keyed by the project's `srOid`; it does nothing until
        // a project has arrived.
        _project.value?.let { project ->
            haConsumerDatabase.srInAppPromptsDao().insert(
                SRInAppPrompts(
                    srOid = project.srOid,
                    isPromptShown = true
                )
            )
        }
    }

    fun onContinueClicked(){
        logContinueClicked()
        // If either the project or the selected pro is missing, no navigation event is emitted,
        // but `Dismiss` below still is.
        _project.value?.let { project ->
            _selectedPro.value?.let { selectedPro ->
                if (selectedPro.isAdBurn) {
                    viewModelScope.launch {
                        val sr = project.toServiceRequest(consumerManager.getCachedConsumer()?.username)
                        setEvent(WhichProEvent.NavigateToAdBurnReview(
                            pro = selectedPro, sr = sr, rating = overallRating, isReviewV2Enabled = adburnV2FeatureManager.isReviewV2Enabled())
                        )
                    }
                } else {
                    // The username is null when no consumer is cached.
                    val pro =  project.toServiceRequest(consumerManager.getCachedConsumer()?.username)
                    setEvent(WhichProEvent.NavigateToWriteReview(selectedPro, pro, overallRating))
                }
            }
        }
        setEvent(WhichProEvent.Dismiss)
    }

    fun onDidntHireProsClicked(){
        logDidntHireProsClicked()
        setEvent(WhichProEvent.Dismiss)
    }

    fun onHaventDecidedYetClicked(){
        logHaventDecidedYetClicked()
        setEvent(WhichProEvent.Dismiss)
    }

    private fun MyProjectsPro.toBottomSheetItem(): ProProfileCard {
        // A missing rating becomes 0f and a missing review count becomes 0; the click lambda sends
        // the card back into `onProSelected`.
        return com.norrino.consumer.common.listbottomsheet.ListBottomSheetItem.ProProfileCard(
            proName = this.companyName,
            starRating = this.compositeRating?.toFloat() ?: 0f,
            numberOfReviews = numberOfReviews ?: 0,
        ) { clickedPro ->
            onProSelected(clickedPro)
        }
    }

    private fun onProSelected(pro: ProProfileCard) {
        _selectedPro.value?.let { selectedPro ->
            val previousPro = prosBottomSheetItems.firstOrNull { selectedPro.companyName == it.proName }
            if(previousPro != null){
                // Tapping the already-selected card returns early, with no redraw and no log.
                if(pro == previousPro) return
                else previousPro.isSelected = false

            }
            // Example: cards A, B, C with B selected; tapping C clears B's flag and emits
            // `UpdateRecyclerView(1)`, then `UpdateRecyclerView(2)`. If the old pro has no card,
            // -1 is emitted for the old row.
            val previousIndex = previousPro?.let { prosBottomSheetItems.indexOf(it) } ?: -1
            setEvent(WhichProEvent.UpdateRecyclerView(previousIndex))
            val newSelectedPosition = prosBottomSheetItems.indexOf(pro)
            setEvent(WhichProEvent.UpdateRecyclerView(newSelectedPosition))
        }

        // Reached also when nothing was selected before, in which case no redraw events are sent.
        _selectedPro.value = _project.value?.proResults?.firstOrNull {  it.companyName == pro.proName }
        _selectedPro.value?.let{
            logProSelected(it.spId)
        }

    }

    fun logDontKnowProBottomSheetShown() {
        eventLogger.event(
            "Promo Popup Shown",
            mapOf("modalname" to "Review Prompt-Pro Unknown")
        )
    }

    fun logKnownProBottomSheetShown() {
        eventLogger.event(
            "Promo Popup Shown",
            mapOf("modalname" to "Review Prompt-Pro Known")
        )
    }

    fun logWhichProDidYouHireModalShown() {
        eventLogger.event("Review Prompt_Pro Selection")
    }

    /**
     * The location string is passed through unchanged, and the current `overallRating` is sent
     * with it.
     */
    fun logStarsClicked(clickLocation: String) {
        eventLogger.itemTappedEvent(
            "Stars Selected",
            clickLocation,
            mapOf("overallRating" to overallRating.toString())
        )
    }

    fun logMaybeLaterClicked(clickLocation: String) {
        eventLogger.itemTappedEvent("Maybe Later", clickLocation)
    }

    fun logProSelected(spId:Long) {
        eventLogger.itemTappedEvent("Pro Selected", "Review Prompt_Pro Selection", mapOf("spid" to spId.toString()))
    }

    fun logContinueClicked() {
        eventLogger.itemTappedEvent("Continue", "Review Prompt_Pro Selection")
    }

    fun logHaventDecidedYetClicked() {
        eventLogger.itemTappedEvent(
            "Have not decided",
            "Review Prompt_Pro Selection"
        )
    }

    fun logDidntHireProsClicked() {
        eventLogger.itemTappedEvent(
            "Did not hire pros listed",
            "Review Prompt_Pro Selection"
        )
    }

    /**
     * Collected by the UI through `events`; `SetItems` and `UpdateRecyclerView` refresh the list,
     * the `Navigate` events open a review screen, and `Dismiss` closes the prompt.
     */
    sealed class WhichProEvent {
        object Dismiss : WhichProEvent()
        data class UpdateRecyclerView(val position: Int) : WhichProEvent()
        data class SetItems(val listItems: List<ListBottomSheetItem>) : WhichProEvent()
        data class NavigateToAdBurnReview(
            val pro: MyProjectsPro,
            val sr: ServiceRequest,
            val rating: Float?,
            val isReviewV2Enabled: Boolean
        ) : WhichProEvent()

        data class NavigateToWriteReview(
            val pro: MyProjectsPro,
            val sr: ServiceRequest,
            val rating: Float?
        ) : WhichProEvent()
    }

}
