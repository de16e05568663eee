/*
 * Contract for the activity's view model: events to observe, a startup call, and forwarding of
 * tapped results.
 */
package com.norrino.consumer.submitpath.search

import com.norrino.consumer.entity.CategoryChild
import kotlinx.coroutines.flow.SharedFlow

internal interface CategorySearchActivityViewModelInterface {

    val events: SharedFlow<CategorySearchActivityEvent>

    fun onViewCreated()

    fun resultTapped(categoryChild: CategoryChild)
}
