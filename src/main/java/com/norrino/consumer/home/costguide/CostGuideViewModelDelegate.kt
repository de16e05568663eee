/*
 * Drives the home screen's cost guide card from a randomly chosen category, the current zip code
 * and an A/B test decision, publishing the result through costGuideUiState. refresh calls
 * updateUi, which reads the zip code, marks the state as Loading while keeping the last value, and
 * then maps each test decision to Success or Fail. The two load methods register an observer with
 * the cost guide manager and start background fetches for the chosen category. cleanUp unregisters
 * the stored observer. Taps log analytics and emit HomeEvent navigation events.
 */
package com.norrino.consumer.home.costguide

import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.costguide.manager.CostGuideManager
import com.norrino.consumer.costguide.manager.CostGuideManagerObserver
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.home.GetHugeFixedPriceZipCodeUseCase
import com.norrino.consumer.home.HomeEvent
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceCategory
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import com.norrino.consumer.utility.ViewModelDelegate
import com.norrino.library.logging.EventLogger
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update

class CostGuideViewModelDelegate @Inject constructor(
    private val getHugeFixedPriceZipCodeUseCase: GetHugeFixedPriceZipCodeUseCase,
    private val abTestManager: ABTestManager,
    private val costGuideManager: CostGuideManager,
    private val eventLogger: EventLogger,
) : ViewModelDelegate<HomeEvent>(), CostGuideViewModelDelegateInterface {
    private val knownTaskListForCostGuide = listOf(
        FixedPriceCategory(115, "Handyman\nServices", 0),
        FixedPriceCategory(316, "Minor\nElectrical", 0),
        FixedPriceCategory(24, "Bathroom\nRemodel", 0),
        FixedPriceCategory(39, "One-time\nCleaning", 0),
        FixedPriceCategory(139, "Kitchen\nRemodel", 0),
        FixedPriceCategory(3502, "Asphalt\nRoofing", 0),
    )

    /**
     * Null until updateUi first runs, and passed unchanged to the local cost fetch.
     */
    private var zipCode: String? = null
    /**
     * Picked once per instance from the six known categories. Every load, UI state and analytics
     * headline uses it for the instance's lifetime.
     */
    var costGuideCategory = knownTaskListForCostGuide.shuffled()[0]
    var costGuideObserver: CostGuideManagerObserver? = null

    /**
     * Starts as Loading with no previous value to show.
     */
    override val costGuideUiState: MutableStateFlow<StatusResource<AdapterItem.CostGuide>> =
        MutableStateFlow(Loading())


    override fun loadLocalCostData(costGuideManagerObserver: CostGuideManagerObserver) {
        // Each load overwrites the stored observer, so cleanUp can only reach the most recent one.
        costGuideObserver = costGuideManagerObserver
        costGuideManager.registerObserver(costGuideManagerObserver)
        // The category oid is converted to Int for the cost fetch, while the task details fetch
        // takes it unconverted.
        costGuideManager.getTaskCostsInBackground(costGuideCategory.oid.toInt(), zipCode)
    }

    override fun loadNationalCostData(costGuideManagerObserver: CostGuideManagerObserver) {
        sendAnalyticsEvent("View National")
        costGuideObserver = costGuideManagerObserver
        costGuideManager.registerObserver(costGuideManagerObserver)
        // A null zip code requests national rather than local costs.
        costGuideManager.getTaskCostsInBackground(costGuideCategory.oid.toInt(), null)
        costGuideManager.getTaskDetailsInBackground(costGuideCategory.oid)
    }

    fun refresh(logAnalytics: Boolean = false) {
        if (logAnalytics) {
            sendAnalyticsEvent("Confirm Zip")
        }
        updateUi()
    }

    private fun updateUi() {
        zipCode = getHugeFixedPriceZipCodeUseCase.invoke()
        // Keep the previous data visible while reloading
        costGuideUiState.update {
            Loading(value = costGuideUiState.value())
        }
        // Each emitted decision replaces the UI state through mapLatest. An error in the flow
        // falls back to updateUiState() with its default of false, which yields Fail.
        abTestManager.abTestDecision(
            arrayOf(),
            ABTests.costGuideOnHomeScreenTest
        )
            .mapLatest(::updateUiState)
            .catch { error ->
                updateUiState()
            }
            .launchIn(delegateScope)
    }

    /**
     * The default of false lets the error path call this with no arguments.
     */
    private fun updateUiState(
        showCostGuide: Boolean = false,
    ) {
        costGuideUiState.update {
            when {
                // A Success item carries the category and the zip code as they stand at update
                // time. Every other case becomes Fail wrapping a bare Exception.
                showCostGuide -> Success(
                    value = AdapterItem.CostGuide(
                        fixedPriceCategory = costGuideCategory,
                        zipCode = zipCode
                    )
                )
                else -> Fail(Exception())
            }
        }
    }

    override fun onCostGuideCardClicked(cgTaskId: Long) {
        // Logged directly under a fixed name, so unlike sendAnalyticsEvent it carries no category
        // headline.
        eventLogger.event("Cost Guide on Home Screen Entire Card Tapped")
        sendEvent(HomeEvent.NavigateToCostGuideProjectActivity(cgTaskId))
    }

    override fun onSearchProjectCostsClicked() {
        sendAnalyticsEvent("Search Costs")
        sendEvent(HomeEvent.NavigateToCostGuideHomeActivity)
    }

    override fun onEnterZipFromCostGuideClicked() {
        sendAnalyticsEvent("Change Zip")
        sendEvent(HomeEvent.EnterZipClicked(true))
    }

    override fun onLocalTabClicked() {
        sendAnalyticsEvent("View Local")
    }

    override fun cleanUp() {
        // Does nothing if no load has run yet.
        costGuideObserver?.let(costGuideManager::unregisterObserver)
    }

    /**
     * Every event is tagged with location "Home", region "Cost Guide" and the category name. For
     * example, Minor Electrical is sent as "Minor\nElectrical", with its line break included.
     */
    private fun sendAnalyticsEvent(clickDescription: String) {
        eventLogger.itemTappedEvent(
            elementDescription = clickDescription,
            clickLocation = "Home",
            properties = mapOf(
                "pageRegion" to "Cost Guide",
                "headline" to costGuideCategory.name
            )
        )
    }
}
