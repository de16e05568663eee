/*
 * Concrete navigation view model. Button presses become events emitted on a shared flow from
 * coroutines in viewModelScope. The flow's state lives in plain in-memory properties with fixed
 * starting values.
 */
package com.norrino.consumer.submitpath.newproject.model

import androidx.lifecycle.viewModelScope

import com.norrino.consumer.entity.CategoryTreeQuestionElement
import com.norrino.consumer.fixedpricepath.model.HandyTaskCoverage

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class NewProjectNavigationActivityViewModelImpl: NewProjectNavigationActivityViewModel() {
    /**
     * The flow uses default settings, with no replay and no extra buffer. An event emitted while
     * nothing is collecting is dropped, and emit suspends until every current collector has
     * received it.
     */
    override var events: MutableSharedFlow<NewProjectNavigationEvent> = MutableSharedFlow()

    protected fun sendEvent(event: NewProjectNavigationEvent) {
        // emit suspends, so it runs in a coroutine tied to the view model, and pending emits are
        // cancelled when the view model is cleared.
        viewModelScope.launch {
            events.emit(event)
        }
    }
    override fun onTrashProjectPressed() {
        sendEvent(NewProjectNavigationEvent.TrashClicked)
    }

    override fun onCloseXPressed() {
        sendEvent(NewProjectNavigationEvent.CloseXClicked)
    }

    override var scrollyCategoryTree: CategoryTreeQuestionElement? = null
    override var bookAgainFpp = false
    override var hasGoneBackInPath = false
    /**
     * This is the only flag that starts as true.
     */
    override var shouldShowContinueProjectPopup = true
    override var isBookAgain: Boolean = false
    override var handyTaskCoverage: HandyTaskCoverage = HandyTaskCoverage(userOfferings = null)
    override var alreadyShowedFppScreen = false
}
