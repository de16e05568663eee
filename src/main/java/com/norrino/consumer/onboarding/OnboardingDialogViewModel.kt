/*
 * Runs the onboarding dialog. It exposes the fixed page list, the index of the current page and
 * navigation events, and it also acts as the adapter's listener. The action button moves from
 * Welcome to StartAProject, and on StartAProject it skips. Every exit path (choosing a category,
 * view-all or skip) logs an event, writes the completion flag and then posts a navigation event.
 * Choosing a category also sets up a new project first.
 */
package com.norrino.consumer.onboarding

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norrino.consumer.R
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.onboarding.OnboardingDialogEvent.Dismiss
import com.norrino.consumer.onboarding.OnboardingDialogEvent.NavigateToAllCategories
import com.norrino.consumer.onboarding.OnboardingDialogEvent.NavigateToNewProject
import com.norrino.consumer.onboarding.OnboardingDialogPage.StartAProject
import com.norrino.consumer.onboarding.OnboardingDialogPage.Welcome
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceCategory
import com.norrino.consumer.utility.SingleLiveEvent
import com.norrino.library.logging.EventLogger
import javax.inject.Inject
import javax.inject.Named

class OnboardingDialogViewModel @Inject constructor(
    consumerManager: ConsumerManager,
    private val newProjectManager: NewProjectManager,
    private val eventLogger: EventLogger,
    private val conversionEventManager: ConversionEventManager,
    @Named("WELCOME_SCREEN_PREFS") private val sharedPreferences: SharedPreferences,
    @Named("HUGE_SHARED_PREFS_KEY") hugeSharedPreferences: SharedPreferences
) : ViewModel(), OnboardingDialogPageAdapterListener {

    /**
     * The order matters: currentPage indexes this list, and index 0 must be Welcome, the page the
     * dialog starts on.
     */
    val pages: List<OnboardingDialogPage> = listOf(
        Welcome,
        StartAProject(
            FixedPriceCategory(-15268, "Additions & Remodels", R.drawable.ic_additions_remodeling),
            FixedPriceCategory(-15269, "Roofing & Gutters", R.drawable.ic_roofing),
            FixedPriceCategory(-15271, "Plumbing", R.drawable.ic_plumbing)
        )
    )

    /**
     * Read once when the object is built: the cached consumer's primary zip if there is one,
     * otherwise the string stored under ZIP_KEY. It may be null if neither exists.
     */
    private val zipCode = consumerManager.cachedConsumer?.primaryZip ?: hugeSharedPreferences.getString("ZIP_KEY", null)

    private val _currentPage = MutableLiveData(0)
    val currentPage: LiveData<Int> = _currentPage

    private var _events = SingleLiveEvent<OnboardingDialogEvent>()
    val events: LiveData<OnboardingDialogEvent> = _events

    /**
     * A null index counts as 0. postValue updates the value later on the main thread, so
     * currentPage may still hold the old index just after this call.
     */
    fun actionButtonClicked() {
        when (pages[currentPage.value ?: 0]) {
            Welcome -> {
                eventLogger.event("Angi Welcome Screen_Next")
                eventLogger.onPageView("Onboarding Angi Start A Project Screen")
                _currentPage.postValue((currentPage.value ?: 0) + 1)
            }
            is StartAProject -> skipStartAProject()
        }
    }

    override fun onStartAProjectCategorySelected(selectedCategory: FixedPriceCategory) {
        eventLogger.event(
            "Onboarding Angi Start a Project_Browse by Category Selection",
            mapOf("categoryid" to selectedCategory.oid)
        )
        conversionEventManager.logEvent(
            ConversionEvent.SELECT_CATEGORY,
            mapOf(
                "categoryid" to selectedCategory.oid,
                "category_name" to selectedCategory.name
            )
        )
        // The project is initialized first, so the category, postal code and task name are written
        // onto the new project.
        newProjectManager.initializeNewProject()
        newProjectManager.project.category = Category().apply {
            categoryOid = selectedCategory.oid
            name = selectedCategory.name
        }
        // This may be null when neither the consumer nor the preferences held a zip.
        newProjectManager.project.postalCode = zipCode
        newProjectManager.project.taskName = selectedCategory.name
        // The flag is written before the event is posted, so it is saved whichever screen the
        // event opens.
        markOnboardingComplete()
        _events.postValue(NavigateToNewProject)
    }

    override fun onViewAllSelected() {
        eventLogger.event("Onboarding Angi Start a Project_View All Categories")
        markOnboardingComplete()
        _events.postValue(NavigateToAllCategories)
    }

    private fun skipStartAProject() {
        eventLogger.event("Onboarding Angi Start a Project_Skip")
        markOnboardingComplete()
        _events.postValue(Dismiss)
    }

    /**
     * The edit extension applies the change asynchronously by default. Each exit path calls this,
     * so every way of leaving the dialog sets the flag.
     */
    private fun markOnboardingComplete() {
        sharedPreferences.edit {
            putBoolean("Track If Angi Welcome Screen is Already Shown", true)
        }
    }
}
