/*
 * Loads the start page's category list and turns category clicks into a new project.
 * fetchAllCategories picks its source from the saved isMember flag: the membership repository for
 * members, otherwise a bundled JSON asset read on the IO dispatcher. Each emitted status drives
 * isLoading, and only a Success replaces allCategories. A click is logged, stored on the shared
 * NewProjectManager project, then announced through events.
 */
package com.norrino.consumer.submitpath.startpage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.CategoryChild
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.submitpath.startpage.model.StartPageSuperCategory
import com.norrino.consumer.utility.AssetProviderInterface
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DispatcherProvider
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class StartPageViewModel @Inject constructor(
    private val newProjectManager: NewProjectManager,
    private val conversionEventManager: ConversionEventManager,
    private val membershipRepository: MembershipRepository,
    private val eventLogger: EventLogger,
    private val assetProvider: AssetProviderInterface,
    private val dispatcherProvider: DispatcherProvider,
    savedStateHandle: SavedStateHandle
) : ViewModel(), StartPageViewModelInterface {

    /**
     * Read from saved state under this key, false when absent; callers check .value at call time
     * rather than collecting it.
     */
    private val isMember = savedStateHandle.getStateFlow("EXTRA_IS_MEMBER_KEY", false)

    override val allCategories = MutableStateFlow<List<StartPageSuperCategory>>(emptyList())

    override val isLoading = MutableStateFlow(false)

    override val events = MutableSharedFlow<StartPageEvent>()

    override fun viewCreated() {
        eventLogger.onPageView("View All Categories")
        fetchAllCategories()
    }

    override fun fetchAllCategories() {
        // The source is chosen per call, and each call launches another collection that lives
        // until viewModelScope is cleared.
        val source = if (isMember.value) membershipRepository.getMemberCategories() else readJson()
        source
            .onEach { response ->
                isLoading.update { response is Loading }
                if (response is Success) {
                    allCategories.update {
                        response()
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Emits Success with the parsed list, or Fail when reading throws IOException; it never emits
     * Loading, so isLoading stays false on this path.
     */
    private fun readJson(): Flow<StatusResource<List<StartPageSuperCategory>>> = flow<StatusResource<List<StartPageSuperCategory>>> {
        try {
            val text = assetProvider.readTextFile("allCategories.json")
            // The element type carried by the token lets Gson build StartPageSuperCategory objects
            // rather than generic maps.
            val type = StartPageCategoriesTypeToken().type
            emit(Success(Gson().fromJson<List<StartPageSuperCategory>>(text, type)))
        } catch (e: IOException) {
            Timber.e(e, "Unable to load json categories")
            emit(Fail(e))
        }
    }.flowOn(dispatcherProvider.io)

    private fun sendEvent(event: StartPageEvent) {
        // events has no replay or buffer, so emit suspends until subscribers take it, and an event
        // sent with no subscriber is dropped.
        viewModelScope.launch {
            events.emit(event)
        }
    }

    override fun onCategoryClicked(categoryId: Long, categoryName: String) {
        // Members get this extra event in addition to one of the two below.
        if (isMember.value) {
            eventLogger.event("Home_View All Categories AM Selection", mapOf(
                "taskid" to categoryId,
                "taskTitle" to categoryName
            ))
        }
        // Positive ids are treated as tasks, zero or negative as categories: id 42 goes to
        // taskSelected, id 0 or -3 to categoryChosen.
        if (categoryId > 0) {
            eventLogger.event("All Categories_Task Selection", mapOf(
                "taskid" to categoryId
            ))
            taskSelected(CategoryChild().also {
                it.oid = categoryId
                it.name = categoryName
            })
        } else {
            eventLogger.event("All Categories_Category Selection", mapOf(
               "categoryid" to categoryId
            ))
            categoryChosen(Category().also {
                it.categoryOid = categoryId
                it.name = categoryName
            })
        }
    }

    private fun taskSelected(categoryChild: CategoryChild) {
        newProjectManager.initializeNewProject()
        newProjectManager.project.categoryChild = categoryChild
        sendEvent(StartPageEvent.LaunchNewProject)
    }

    private fun categoryChosen(category: Category) {
        newProjectManager.initializeNewProject()

        // Unlike the task path, choosing a category also reports a conversion event with its id
        // and name.
        conversionEventManager.logEvent(
            ConversionEvent.SELECT_CATEGORY,
            category.run {
                mapOf("categoryid" to categoryOid, "category_name" to name)
            }
        )

        // Assigned after initializeNewProject and before the event, so receivers of
        // LaunchNewProject find it already on the project.
        newProjectManager.project.category = category
        sendEvent(StartPageEvent.LaunchNewProject)
    }

    /**
     * Only logs; no state changes and no event is sent.
     */
    override fun onShowMoreClicked() {
        eventLogger.event("All Categories_Show More")
    }
}
