/*
 * Builds the home screen's browse-by-category section and handles taps in it. refresh selects
 * categories from a fixed table of six, using a comma-separated list of ids stored in an app
 * property, and publishes the result as Success on a state flow that starts as Loading. A tap on
 * "view all" is logged and sent as a navigation event. A tap on a category is logged and then
 * either opens popular projects or sets up a new project in NewProjectManager, using that category
 * and a zip code that is read once when the delegate is built.
 */
package com.norrino.consumer.home.browseByCategory

import android.content.SharedPreferences
import com.norrino.consumer.R
import com.norrino.consumer.appproperty.homepageBrowseByCategoryList
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.extensions.isRealNumber
import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.home.HomeEvent
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceCategory
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import com.norrino.consumer.utility.ViewModelDelegate
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BrowseByCategoryViewModelDelegate @Inject constructor(
    private val appPropertyManager: AppPropertyManager,
    private val eventLogger: EventLogger,
    private val conversionEventManager: ConversionEventManager,
    private val newProjectManager: NewProjectManager,
    @Named("HUGE_SHARED_PREFS_KEY") hugeSharedPreferences: SharedPreferences,
    consumerManager: ConsumerManager
): ViewModelDelegate<HomeEvent>(), BrowseByCategoryViewModelDelegateInterface {

    /**
     * The section shows Loading until refresh has run at least once.
     */
    override val browseByCategoryUiState = MutableStateFlow<StatusResource<AdapterItem.BrowseByCategory>>(Loading())

    /**
     * Read only at construction: the cached consumer's primary zip first, then the stored
     * preference, and possibly null. It is not updated afterwards.
     */
    private var zipCode: String? = consumerManager.cachedConsumer?.primaryZip ?: hugeSharedPreferences.getString("ZIP_KEY", null)

    fun refresh() {
        delegateScope.launch {
            val fullCategoryList = listOf(
                FixedPriceCategory(-15268, "Additions & Remodels", R.drawable.ic_additions_remodeling),
                FixedPriceCategory(-15269, "Roofing & Gutters", R.drawable.ic_roofing),
                FixedPriceCategory(-15270, "Painting", R.drawable.ic_painting),
                FixedPriceCategory(-15229, "Cleaning", R.drawable.ic_cleaning),
                FixedPriceCategory(-15271, "Plumbing", R.drawable.ic_plumbing),
                FixedPriceCategory(-15272, "Heating & Cooling", R.drawable.ic_heating)
            )

            // Example: "-15270, x, -15229, -1" is trimmed; any entry that fails isRealNumber is
            // dropped; -1 is not in the table and mapNotNull removes it; the result is Painting,
            // then Cleaning, in the order given by the property.
            val csv = appPropertyManager.homepageBrowseByCategoryList
            val desiredCategories: List<FixedPriceCategory> = csv.split(',')
                .map { it.trim() }
                .filter { it.isRealNumber() }
                .mapNotNull { oidString -> fullCategoryList.find { it.oid == oidString.toLong()} }
            // If no listed id matches, the list is empty and the full table of six is shown
            // instead.
            val categories = desiredCategories.toMutableList()

            // Retries compareAndSet until no other writer has changed the value between the read
            // and the write. The new state does not depend on the old one.
            while (true) {
                val oldState = browseByCategoryUiState.value
                val newState = Success(AdapterItem.BrowseByCategory(
                    categories = if (categories.isNotEmpty()) categories else fullCategoryList
                )
                )
                val updated = browseByCategoryUiState.compareAndSet(oldState, newState)
                if (updated) {
                    break
                }
            }
        }
    }

    override fun viewAllCategoriesClicked() {
        eventLogger.itemTappedEvent("View All", "Home", mapOf("pageRegion" to "Browse By Category"))
        // The log and the navigation event are both sent on every tap, with no condition.
        sendEvent(HomeEvent.NavigateToAllCategories(false))
    }

    override fun onCategoryClicked(category: FixedPriceCategory, showPopularProjects: Boolean, position: Int) {
        // A category with oid 0 is ignored completely: nothing is logged and there is no
        // navigation.
        if (category.oid != 0L) {
            eventLogger.itemTappedEvent(
                elementDescription = "${position + 1}",
                clickLocation = "Home",
                properties = mapOf(
                    "pageRegion" to "Browse By Category",
                    "headline" to category.name)
            )

            // The tile adapter always passes false, so tiles take the new-project branch.
            if (showPopularProjects) {
                sendEvent(HomeEvent.NavigateToNPopularProjects(category))
            } else {
                conversionEventManager.logEvent(
                    ConversionEvent.SELECT_CATEGORY,
                    mapOf(
                        "categoryid" to category.oid,
                        "category_name" to category.name
                    )
                )

                // Start a new project populated with the selected category and zip code
                newProjectManager.initializeNewProject()
                // These fields are set after initializeNewProject, so they are written to the
                // freshly initialized project.
                newProjectManager.project.category = Category().apply {
                    categoryOid = category.oid
                    name = category.name
                }
                // Can be null when neither the consumer nor the preferences held a zip code.
                newProjectManager.project.postalCode = zipCode
                newProjectManager.project.taskName = category.name
                sendEvent(HomeEvent.NavigateToNewProject)
            }
        }
    }
}
