/*
 * Supplies the home maintenance planner section's state and handles its button tap. The state
 * starts as Loading and becomes Success only after refresh, which builds an item from the current
 * month name and the app property flag. A tap logs an analytics event and then sends a navigation
 * event to the home screen.
 */
package com.norrino.consumer.home.homeMaintenance

import com.norrino.consumer.appproperty.isHomeMaintenancePlannerEnabled
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.home.HomeEvent
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import com.norrino.consumer.utility.ViewModelDelegate
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeMaintenanceViewModelDelegate @Inject constructor(
    private val appPropertyManager: AppPropertyManager,
    private val eventLogger: EventLogger
) : ViewModelDelegate<HomeEvent>(), HomeMaintenanceViewModelDelegateInterface {

    override val homeMaintenancePlannerUiState = MutableStateFlow<StatusResource<AdapterItem.HomeMaintenancePlanner>>(Loading())

    fun refresh() {
        // Full month name in English regardless of the device locale, taken on the calling thread
        // when refresh is called.
        val currentMonth = SimpleDateFormat("MMMM", Locale.US).format(Date())
        delegateScope.launch {
            // Replaces any prior state with Success on every refresh; the enabled flag is read
            // when the coroutine runs.
            homeMaintenancePlannerUiState.update {
                Success(
                    AdapterItem.HomeMaintenancePlanner(
                        currentMonth,
                        appPropertyManager.isHomeMaintenancePlannerEnabled
                    )
                )
            }
        }
    }

    override fun homeMaintenancePlannerClicked(moduleHeadline: String) {
        eventLogger.itemTappedEvent(
            "View Planner",
            "Home",
            mapOf("pageRegion" to "Home Maintenance Planner", "headline" to moduleHeadline)
        )

        // Navigation is sent only after the tap event has been logged.
        sendEvent(HomeEvent.NavigateToHomeMaintenancePlanner)
    }
}
