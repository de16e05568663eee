/*
 * Abstract state holder for the new-project navigation flow. It exposes a shared flow of
 * navigation events raised by the trash and close actions. It also holds mutable flags and data
 * that the flow's screens read and write, and subclasses supply the storage.
 */
package com.norrino.consumer.submitpath.newproject.model

import androidx.lifecycle.ViewModel

import com.norrino.consumer.entity.CategoryTreeQuestionElement
import com.norrino.consumer.fixedpricepath.model.HandyTaskCoverage

import kotlinx.coroutines.flow.MutableSharedFlow

abstract class NewProjectNavigationActivityViewModel : ViewModel() {
    abstract var events: MutableSharedFlow<NewProjectNavigationEvent>
    abstract fun onTrashProjectPressed()
    abstract var scrollyCategoryTree: CategoryTreeQuestionElement?
    abstract var bookAgainFpp: Boolean
    abstract var hasGoneBackInPath: Boolean
    abstract var shouldShowContinueProjectPopup: Boolean
    abstract var isBookAgain: Boolean
    abstract var handyTaskCoverage: HandyTaskCoverage
    abstract var alreadyShowedFppScreen: Boolean
    abstract fun onCloseXPressed()
}
