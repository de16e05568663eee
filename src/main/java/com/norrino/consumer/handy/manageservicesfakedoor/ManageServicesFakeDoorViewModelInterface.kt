/*
 * View model contract: a shared stream of screen events plus a hook for when the view is created.
 */
package com.norrino.consumer.handy.manageservicesfakedoor

import kotlinx.coroutines.flow.SharedFlow

internal interface ManageServicesFakeDoorViewModelInterface{

    val event: SharedFlow<ManageServicesFakeDoorPlanEvent>

    fun onViewCreated()

}
