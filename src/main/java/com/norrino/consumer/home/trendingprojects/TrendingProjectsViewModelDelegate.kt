/*
 * Supplies the trending projects section and handles its clicks. refresh loads the zip code in
 * delegateScope, then publishes a Success state built by getTrendingSection, replacing the initial
 * Loading value. The chosen tasks are cached per zip code in tasksByZip, so a later refresh for
 * the same zip shows the same list. A task tap sets up a new project from the last loaded zip and
 * the tapped task, then emits a navigation event. A zip tap emits an event asking for zip entry.
 */
package com.norrino.consumer.home.trendingprojects

import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.home.GetHugeFixedPriceZipCodeUseCase
import com.norrino.consumer.home.HomeEvent
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceTask
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import com.norrino.consumer.utility.ViewModelDelegate
import com.norrino.library.logging.EventLogger
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TrendingProjectsViewModelDelegate @Inject constructor(
    private val getHugeFixedPriceZipCodeUseCase: GetHugeFixedPriceZipCodeUseCase,
    private val eventLogger: EventLogger,
    private val newProjectManager: NewProjectManager
) : ViewModelDelegate<HomeEvent>(), TrendingProjectsViewModelDelegateInterface {

    override val trendingProjectsUiState: MutableStateFlow<StatusResource<AdapterItem.Trending>> = MutableStateFlow(
        Loading()
    )
    /**
     * Holds the zip from the latest finished refresh and stays null until one completes;
     * onTrendingProjectClicked copies it into the new project.
     */
    private var zipCode: String? = null
    /**
     * The key type allows null, but only non-null zips are ever stored.
     */
    private val tasksByZip = HashMap<String?, List<FixedPriceTask>>()
    /**
     * When logAnalytics is true, a "Confirm Zip" tap is logged before the zip is loaded.
     */
    fun refresh(logAnalytics: Boolean = false) {
        if (logAnalytics) {
            eventLogger.itemTappedEvent(
                "Confirm Zip",
                "Home",
                mapOf("pageRegion" to "Trending Projects")
            )
        }
        delegateScope.launch {
            zipCode = getHugeFixedPriceZipCodeUseCase.invoke()
            // Later refreshes go straight from one Success to the next without passing through
            // Loading again.
            trendingProjectsUiState.update {
                Success(getTrendingSection(zipCode))
            }
        }
    }

    private fun getTrendingSection(zip: String?): AdapterItem.Trending {
        val allTasks = listOf(
            FixedPriceTask(
                oid = 40378L,
                name = "Build an Addition",
                imageUrl = "trending_build_addition"
            ),
            FixedPriceTask(
                oid = 39773L,
                name = "Appliance Service / Repair",
                imageUrl = "trending_appliance_service"
            ),
            FixedPriceTask(
                oid = 40031L,
                name = "Drywall Repair",
                imageUrl = "trending_drywall_repair"
            ),
            FixedPriceTask(
                oid = 40072L,
                name = "Clean Gutters",
                imageUrl = "trending_gutter_cleaning"
            ),
            FixedPriceTask(
                oid = 40118L,
                name = "Interior Painting",
                imageUrl = "trending_interior_painting"
            ),
            FixedPriceTask(
                oid = 40006L,
                name = "Maid Service",
                imageUrl = "trending_maid_service"
            )
        )
        // On the first call the map is empty, so the first five tasks are taken in fixed order,
        // leaving out Maid Service. Later, a zip already in the map gets its stored list back,
        // while a new zip gets a random five of the six. A null zip is never stored, so once the
        // map has entries it gets a fresh random pick on every call.
        val tasks = tasksByZip.run {
            if (isEmpty()) {
                allTasks.take(5)
            } else {
                // Reuse the stored pick for this zip code, otherwise pick five at random
                if (get(zip) != null) get(zip)!! else allTasks.shuffled().take(5)
            }.also { if (zip != null) put(zip, it) }
        }
        return AdapterItem.Trending(zip, tasks)
    }

    /**
     * The position is the one-based rank from the adapter and is logged as the tapped item.
     */
    override fun onTrendingProjectClicked(task: FixedPriceTask, position: Int) {
        eventLogger.itemTappedEvent(
            position.toString(),
            "Home",
            mapOf("pageRegion" to "Trending Projects", "headline" to task.name)
        )
        // The project is initialized first, then given its postal code, task name and id, and the
        // navigation event is sent only after those fields are set.
        newProjectManager.initializeNewProject()
        // Null if no refresh has finished yet.
        newProjectManager.project.postalCode = zipCode
        newProjectManager.project.taskName = task.name
        newProjectManager.project.taskID = task.oid
        sendEvent(HomeEvent.NavigateToNewProject)
    }

    /**
     * Logs "Change Zip" and sends the same EnterZipClicked event whichever flag is passed.
     */
    override fun onEnterZipClicked(isModifying: Boolean) {
        eventLogger.itemTappedEvent(
            "Change Zip",
            "Home",
            mapOf("pageRegion" to "Trending Projects")
        )
        sendEvent(HomeEvent.EnterZipClicked())
    }
}
