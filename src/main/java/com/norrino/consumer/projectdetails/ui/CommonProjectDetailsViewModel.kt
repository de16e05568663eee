/*
 * Builds one UI state for the project details screen by combining the inherited project stream and
 * fetch status. Each combined pair also drives load-time reporting. A success report is sent once,
 * when both sources succeed. A failure report is sent when the fetch fails with no cached project.
 * The state is shared eagerly in the view model scope, and init starts the project load.
 */
package com.norrino.consumer.projectdetails.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class CommonProjectDetailsViewModel @Inject constructor(
    projectsRepository: MyProjectsRepository,
    authenticationRepository: AuthenticationRepository,
    appPropertyManager: AppPropertyManager,
    consumerManager: ConsumerManager,
    eventLogger: EventLogger,
    savedStateHandle: SavedStateHandle,
    private val conversionEventManager: ConversionEventManager,
    private val loadTimeLogger: LoadTimeLogger,
) : BaseProjectDetailsViewModel(
    projectsRepository,
    authenticationRepository,
    consumerManager,
    appPropertyManager,
    eventLogger,
    savedStateHandle
), CommonProjectDetailsViewModelInterface {

    /**
     * Captured at construction. Its milliseconds are the start time passed to the page-load
     * success report.
     */
    private val startLoadTime = Date()

    /** Set once the page load has been reported for this screen. */
    private var pageLoadLogged = false

    /**
     * Recomputed whenever either source emits. Until the first pair arrives, the value is the
     * default CommonUiState: no loader, no error and no content.
     */
    override val commonUiState: StateFlow<CommonUiState> = combine(
        projectFlow,
        apiLoadingState
    ) { projectState, loadState ->
        
        // Load Tracking
        if (!pageLoadLogged && projectState.isSuccess && loadState.isSuccess) {
            // Reported once per screen, after both the project and the fetch have succeeded.
            pageLoadLogged = true
            loadTimeLogger.onPageLoaded(startLoadTime.time, "Project Details")
        } else if (loadState.isFailed && projectState.isNoCache) {
            // Sent only when the fetch failed and there is no cached project. This branch does not
            // set pageLoadLogged.
            loadTimeLogger.onPageLoadFailed("Project Details")
        }

        // The loader shows if either source is loading.
        val showLoading = projectState.isLoading || loadState.isLoading
        val showError = loadState.isFailed
        
        // Determine Content View Type
        val contentView = when {
            // Marketplace is checked first, so a project that is both marketplace and book now
            // gets marketplace details. Any non-success project state gives NONE.
            projectState is AsyncState.Success && projectState.data.isMarketplace -> ProjectDetailsContentView.MARKET_PLACE_DETAILS
            projectState is AsyncState.Success && projectState.data.isBookNow -> ProjectDetailsContentView.BOOK_NOW_DETAILS
            else -> ProjectDetailsContentView.NONE
        }
        
        CommonUiState(showLoading, showError, contentView)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = CommonUiState()
    )

    /**
     * Runs after commonUiState is set up, because Kotlin runs initializers and init blocks in
     * declaration order.
     */
    init {
        loadProject()
    }

    override fun logNullPageLoadTime() {
        loadTimeLogger.logNullPageLoadTime("Project Details")
    }
}
