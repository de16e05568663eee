/*
 * Drives a home maintenance checklist screen by publishing a StateFlow of header text and list
 * state plus a shared flow of one-off navigation and bottom sheet events. loadChecklist refreshes
 * the header, sets Loading, then either shows the sign-in fence when consumerInfo is null or
 * fetches through the repository, passes the result through currentList.setItem and hands the
 * outcome to updateCheckList. Checkbox and delete taps open confirmation sheets whose yes buttons
 * call updateStatus, which posts the change and reloads on a matching reply. Every event leaves
 * through sendEvent, and every analytics call goes through sendAnalyticsEvent or eventLogger
 * directly.
 */
package com.norrino.consumer.homemaintenanceplanner.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.OIDC
import com.norrino.consumer.common.listbottomsheet.ListBottomSheetItem
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.events.itemTappedWithAuthTypeEvent
import com.norrino.consumer.homemaintenanceplanner.repository.HomeMaintenancePlannerRepository
import com.norrino.consumer.webservice.homemaintenanceplanner.HomeMaintenancePlannerChecklistItemStatus
import com.norrino.library.logging.EventLogger
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update

class HomeMaintenancePlannerListViewModel @Inject constructor(
    private val consumerManager: ConsumerManager,
    private val authenticationRepository: AuthenticationRepository,
    private val repository: HomeMaintenancePlannerRepository,
    private val eventLogger: EventLogger,
    private val abTestManagerV2: ABTestManagerV2
): ViewModel(), HomeMaintenancePlannerListViewModelInterface {

    //<editor-fold desc="FIELDS">

    private val _uiState = MutableStateFlow(
        HomeMaintenancePlannerListState(
            headerStringRes = R.string.hmp_list_header_no_user,
            listUiState = HomeMaintenancePlannerListViewState.Loading()
        )
    )

    /**
     * Read-only view of _uiState, which starts with the no-user header and a Loading list until
     * loadChecklist runs.
     */
    override val uiState: StateFlow<HomeMaintenancePlannerListState> = _uiState

    /**
     * Built once and reused by updateCheckList for any status other than unauthorized or success;
     * retry calls loadChecklist, which first resets the list to Loading.
     */
    val errorState = HomeMaintenancePlannerListViewState.Error(
        state = HomeMaintenancePlannerChecklistModel.Fence(
            title = R.string.generic_error_title,
            subtitle = R.string.hmp_list_error_subtitle,
            button = R.string.retry,
            buttonTapped = { loadChecklist() }
        )
    )

    /**
     * Shown when a successful fetch yields an empty list; its button emits the new project
     * navigation event.
     */
    val emptyState = HomeMaintenancePlannerListViewState.Error(
        state = HomeMaintenancePlannerChecklistModel.Fence(
            title = R.string.hmp_list_empty_title,
            subtitle = R.string.hmp_list_empty_subtitle,
            button = R.string.start_a_project,
            buttonTapped = { startAProjectTapped() }
        )
    )

    /**
     * Shown whenever consumerInfo is null at load time.
     */
    val unauthorizedState = HomeMaintenancePlannerListViewState.Error(
        state = HomeMaintenancePlannerChecklistModel.Fence(
            title = R.string.hmp_list_sign_in_title,
            subtitle = R.string.hmp_list_sign_in_subtitle,
            button = R.string.sign_in,
            buttonTapped = { signInTapped() }
        )
    )

    /**
     * Created with no replay and no buffer, so an event emitted while nothing collects is dropped,
     * and emit suspends until each collector takes it.
     */
    override val events: MutableSharedFlow<HomeMaintenancePlannerListEvent> = MutableSharedFlow()

    /**
     * Receives checkBoxTapped and navigateToJobDetails as callbacks; loadChecklist feeds fetched
     * results through its setItem and checkBoxTapped calls its dismissItem.
     */
    val currentList: HomeMaintenancePlannerChecklist = HomeMaintenancePlannerChecklist(
        this::checkBoxTapped,
        this::navigateToJobDetails
    )

    //</editor-fold>

    //<editor-fold desc="INITIALIZATION">

    init {
        // Logged once per view model instance, at creation.
        eventLogger.onPageView(SCREEN_NAME)
    }

    //</editor-fold>

    //<editor-fold desc="METHODS">

    //<editor-fold desc="UI">
    fun updateHeader() {
        // With no cached consumer the elvis yields an empty name, which still reaches uiState
        // below.
        val name = consumerManager.cachedConsumer?.firstName ?: ""
        val headerResId = if (consumerManager.isAuthenticated) {
            // For example, a nine-letter first name gets the with-name header, while a 16-letter
            // or empty name falls back to the without-name header.
            if (name.isEmpty() || name.length > 15) {
                R.string.hmp_list_header_wo_name
            } else {
                R.string.hmp_list_header_w_name
            }
        } else {
            R.string.hmp_list_header_no_user
        }

        _uiState.update {
            // firstName is stored even when the chosen header does not show it.
            it.copy(headerStringRes = headerResId, firstName = name)
        }
    }

    fun loadChecklist(scrollToTop: Boolean = false) {
        // Header is refreshed first so a change in sign-in state is reflected on every reload.
        updateHeader()

        _uiState.update {
            it.copy(
                listUiState = HomeMaintenancePlannerListViewState.Loading()
            )
        }

        // Read once so the null check and the launched block work on the same consumer.
        val model = consumerInfo

        if (model == null) {
            updateCheckList(HomeMaintenancePlannerChecklist.CHECKLIST_STATUS_UNAUTHORIZED)
            return
        }

        // Runs in viewModelScope, so the fetch is cancelled if the view model is cleared.
        viewModelScope.launch {
            repository
                .getAllChecklist(model.entityId, model.entityHash, 12)
                .map {
                    // Whatever setItem returns replaces the fetched value and is what onSuccess
                    // receives as it.
                    currentList.setItem(it)
                }
                .onSuccess { updateCheckList(HomeMaintenancePlannerChecklist.CHECKLIST_STATUS_SUCCESS, it, scrollToTop) }
                .onFailure { updateCheckList(HomeMaintenancePlannerChecklist.CHECKLIST_STATUS_ERROR) }
        }
    }

    fun updateCheckList(status: Int, list: List<HomeMaintenancePlannerChecklistModel> = listOf(), scrollToTop: Boolean = false) {
        // For example, SUCCESS with an empty list maps to emptyState, and any unrecognised status
        // falls through to errorState; the list defaults to empty.
        val viewState = when(status) {
            HomeMaintenancePlannerChecklist.CHECKLIST_STATUS_UNAUTHORIZED -> unauthorizedState
            HomeMaintenancePlannerChecklist.CHECKLIST_STATUS_SUCCESS -> if (list.isEmpty()) {
                emptyState
            } else {
                HomeMaintenancePlannerListViewState.Success(list = list, scrollToTop = scrollToTop)
            }
            else -> errorState
        }

        _uiState.update {
            it.copy(listUiState = viewState)
        }
    }

    /**
     * Returns exactly two items in order, a spinner primary button then a secondary gray button;
     * listeners default to no-ops.
     */
    fun getBottomSheetDialog(
        button1: Int,
        listener1: () -> Unit = {},
        button2: Int,
        listener2: () -> Unit = {}
    ): List<ListBottomSheetItem> {
        return buildList {
            add(
                ListBottomSheetItem.SpinnerPrimaryButton(
                    text = button1,
                    onClickListener = listener1
                )
            )
            add(
                ListBottomSheetItem.SecondaryGrayButton(
                    text = button2,
                    onClickListener = listener2
                )
            )
        }
    }

    /**
     * Logs when the sheet opens; yes logs and calls updateStatus with COMPLETED, not yet only
     * logs, and dismissal runs onCheckboxTapped.
     */
    fun openMarkAsCompletedDialog(item: HomeMaintenancePlannerChecklistModel.Checklist, onCheckboxTapped: () -> Unit) {
        sendAnalyticsEvent("Checkbox Checked", item.title)

        sendEvent(
            HomeMaintenancePlannerListEvent.ShowSimpleBottomSheet(
                headerTextRes = R.string.done_w_this_task,
                options = getBottomSheetDialog(
                    button1 = R.string.yes_check_it_off,
                    listener1 = {
                        sendAnalyticsEvent("Checkbox Completed", item.title)

                        updateStatus(
                            HomeMaintenancePlannerChecklistItemStatus.COMPLETED,
                            item
                        )
                    },
                    button2 = R.string.not_yet,
                    listener2 = {
                        sendAnalyticsEvent("Checkbox Cancelled", item.title)
                    }
                ).toMutableList(),
                dismissed = {
                    onCheckboxTapped()
                }
            )
        )
    }

    /**
     * Same flow as the completion sheet but with DELETED and no dismissal callback.
     */
    fun openMarkAsDeletedDialog(item: HomeMaintenancePlannerChecklistModel.Checklist) {
        sendAnalyticsEvent("Delete Item", item.title)

        sendEvent(
            HomeMaintenancePlannerListEvent.ShowSimpleBottomSheet(
                headerTextRes = R.string.remove_this_task,
                options = getBottomSheetDialog(
                    button1 = R.string.yes_remove_it,
                    listener1 = {
                        sendAnalyticsEvent("Delete Item Completed", item.title)

                        updateStatus(
                            HomeMaintenancePlannerChecklistItemStatus.DELETED,
                            item
                        )
                    },
                    button2 = R.string.never_mind,
                    listener2 = {
                        sendAnalyticsEvent("Delete Item Cancelled", item.title)
                    }
                ).toMutableList()
            )
        )
    }

    /**
     * Acts only when the list is in Success and the item at position is a Checklist; position must
     * be a valid index of that list.
     */
    fun onDeleteClicked(position: Int) {
        val listUiState = uiState.value.listUiState
        if (listUiState is HomeMaintenancePlannerListViewState.Success) {
            val item = listUiState.list[position]
            if (item is HomeMaintenancePlannerChecklistModel.Checklist) {
                openMarkAsDeletedDialog(item)
            }
        }


    }

    /**
     * Hides the sheet with the true flag when there is no usable consumer, without calling the
     * repository.
     */
    fun updateStatus(status: HomeMaintenancePlannerChecklistItemStatus, item: HomeMaintenancePlannerChecklistModel.Checklist) {
        val model = consumerInfo

        if (model == null) {
            sendEvent(
                HomeMaintenancePlannerListEvent.HideSimpleBottomSheet(true)
            )
            return
        }

        viewModelScope.launch {
            repository
                .setCheckListItemUserAction(item.id, status, model.entityId, model.entityHash)
                .onSuccess {
                    // Success counts only when the reply echoes the same item id and status value;
                    // then the sheet is hidden without the flag and the full list reloads without
                    // scrolling.
                    if (it.checklistItemId == item.id && it.status == status.value) {
                        sendEvent(
                            HomeMaintenancePlannerListEvent.HideSimpleBottomSheet()
                        )
                        loadChecklist()
                    } else {
                        sendEvent(
                            HomeMaintenancePlannerListEvent.HideSimpleBottomSheet(true)
                        )
                    }
                }
                .onFailure {
                    sendEvent(
                        HomeMaintenancePlannerListEvent.HideSimpleBottomSheet(true)
                    )
                }
        }
    }
    //</editor-fold>

    //<editor-fold desc="USER INTERACTION">
    internal fun startAProjectTapped() {
        sendEvent(HomeMaintenancePlannerListEvent.NavigateToNewProject)
    }

    internal fun signInTapped() {
        // Blocks the calling thread until the split decision flow emits or completes; an empty
        // flow yields null, which, like false, selects PASSWORD.
        val authType = runBlocking {
            val authTypeFlow = abTestManagerV2.getSplitDecision(splitABTest = OIDC)
            val isOIDCEnabled = authTypeFlow.firstOrNull()
            if (isOIDCEnabled == true) {
                AuthenticationType.OIDC
            } else {
                AuthenticationType.PASSWORD
            }
        }
        // The auth type only goes into the analytics event; the navigation event is the same
        // either way.
        eventLogger.itemTappedWithAuthTypeEvent("Sign In", SCREEN_NAME, authType)
        sendEvent(HomeMaintenancePlannerListEvent.NavigateToSignIn)
    }

    /**
     * Publishes the list it is given as Success without scrolling, or as emptyState if it is
     * empty.
     */
    internal fun checkBoxTapped(
        item: HomeMaintenancePlannerChecklistModel.Checklist,
        list: List<HomeMaintenancePlannerChecklistModel>
    ) {
        // sync local list
        updateCheckList(HomeMaintenancePlannerChecklist.CHECKLIST_STATUS_SUCCESS, list)

        // Only a newly checked item opens the completion sheet; unchecking just syncs the list.
        if (item.checked) {
            openMarkAsCompletedDialog(item) { currentList.dismissItem(item) }
        }
    }

    fun navigateToJobDetails(item: HomeMaintenancePlannerChecklistModel.Checklist) {
        sendAnalyticsEvent("View Details", item.title)
        sendEvent(HomeMaintenancePlannerListEvent.NavigateToJobDetails(item))
    }

    fun navigateToBack() {
        sendAnalyticsEvent("Navigate back")
        sendEvent(HomeMaintenancePlannerListEvent.NavigateToBack)
    }

    //</editor-fold>

    //<editor-fold desc="ANALYTICS">
    private fun sendAnalyticsEvent(clickDescription: String, taskName: String? = null) {
        // For example, sendAnalyticsEvent("Delete Item", "Clean gutters") logs Item Tapped with
        // clicklocation Home Maintenance Planner, clickdescription Delete Item and headline Clean
        // gutters; navigateToBack sends no headline.
        val properties = mutableMapOf<String, String>().apply {
            put("clicklocation", SCREEN_NAME)
            put("clickdescription", clickDescription)

            if (taskName != null) {
                put("headline", taskName)
            }
        }

        eventLogger.event("Item Tapped", properties)
    }
    //</editor-fold>

    //<editor-fold desc="OTHERS">
    private fun sendEvent(event: HomeMaintenancePlannerListEvent) {
        // Launching per event keeps callers from suspending, which lets plain lambdas and
        // non-suspending methods emit.
        viewModelScope.launch {
            events.emit(event)
        }
    }

    // A consumer without an entity hash is only usable when signed in through OIDC
    val consumerInfo: Consumer?
        get() {
            val consumer = consumerManager.cachedConsumer
            // For example, a cached consumer with an empty hash and password auth gives null, the
            // same consumer under OIDC is returned, and a missing auth entity also counts as not
            // OIDC; with no cached consumer the result is null anyway.
            if (consumer != null && consumer.entityHash.isNullOrEmpty() &&
                authenticationRepository.cachedAuthEntity?.authenticationType != AuthenticationType.OIDC
            ) return null
            return consumer
        }
    //</editor-fold>
    //</editor-fold>

    companion object {
        /**
         * Used for the page view, every clicklocation property and the sign-in event.
         */
        private const val SCREEN_NAME: String = "Home Maintenance Planner"
    }
}
