/*
 * Drives the category search screen: it logs a page view when the view is created. When a result
 * is tapped, it logs a conversion event, starts a new project through NewProjectManager and fills
 * in the project's category or task. It then asks the screen to open the new-project flow. Events
 * go out on a shared flow from viewModelScope.
 */
package com.norrino.consumer.submitpath.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.CategoryChild
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.library.logging.EventLogger

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class DefaultCategorySearchActivityViewModel @Inject constructor(
    private val newProjectManager: NewProjectManager,
    private val conversionEventManager: ConversionEventManager,
    private val eventLogger: EventLogger,
) : ViewModel(), CategorySearchActivityViewModelInterface {

    override fun onViewCreated() {
        eventLogger.onPageView("Home Page Search")
    }

    override val events = MutableSharedFlow<CategorySearchActivityEvent>()

    override fun resultTapped(categoryChild: CategoryChild) {
        conversionEventManager.logEvent(ConversionEvent.SELECT_TASK)
        // This runs before getProject, so the category or task below is set on the project after
        // it is initialized.
        newProjectManager.initializeNewProject()
        // A category result becomes the project's category (its tasks are chosen next); a task
        // result is the project's task.
        if (categoryChild.isCategory) {
            newProjectManager.getProject().category = Category().apply {
                categoryOid = categoryChild.oid
                name = categoryChild.name
            }
        } else {
            newProjectManager.getProject().categoryChild = categoryChild
        }
        sendEvent(CategorySearchActivityEvent.LaunchNewProject)
    }

    private fun sendEvent(event: CategorySearchActivityEvent) {
        // emit is a suspending call, so it runs in a coroutine. A MutableSharedFlow with no replay
        // drops the event if nothing is collecting at that moment.
        viewModelScope.launch {
            events.emit(event)
        }
    }
}
