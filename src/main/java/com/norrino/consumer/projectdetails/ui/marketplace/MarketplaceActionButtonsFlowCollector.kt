/*
 * Maps each upstream AsyncState to the set of action buttons shown for a marketplace project,
 * reading feature settings through the view model's appPropertyManager. Loading and cache-miss
 * states both produce a default-constructed ActionButtonsState. A loaded project produces three
 * flags, and the manage-project setting decides which of them can be true.
 */
package com.norrino.consumer.projectdetails.ui.marketplace

import com.norrino.consumer.appproperty.AppProp
import com.norrino.consumer.appproperty.showCloseSrCtaDays
import com.norrino.consumer.appproperty.isEnabled
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectdetails.ui.ActionButtonsState
import com.norrino.consumer.projectdetails.ui.AsyncState

import java.time.ZonedDateTime

import kotlinx.coroutines.flow.FlowCollector

class MarketplaceActionButtonsFlowCollector<T>(
    private val collector: FlowCollector<ActionButtonsState>,
    private val viewModel: MarketplaceProjectDetailsViewModel
) : FlowCollector<T> {
    /**
     * T is unconstrained, so upstream must emit AsyncState values whose Success data is a
     * MyProjectsProject; any other value makes these casts throw ClassCastException.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            when (val state = value as AsyncState<*>) {
                AsyncState.Loading,
                AsyncState.NoCache -> ActionButtonsState()

                is AsyncState.Success<*> -> {
                    val project = state.data as MyProjectsProject

                    // When this setting is on, only manage-project is offered: markAsDone and
                    // closeSr are both forced to false below.
                    val isManageProjectEnabled =
                        viewModel.appPropertyManager.isEnabled(AppProp.PROJECT_DETAILS_MARKETPLACE_MANAGE_PROJECT_CTA_ENABLED)

                    // Example: with showCloseSrCtaDays at 3, a current project created at 10:00 on
                    // day 0 gets closeSr only after 10:00 on day 3. The clock is read only when a
                    // value is emitted, so the flag does not change as time passes without a new
                    // emission.
                    val showMarkAsDone = !isManageProjectEnabled && (project.closed || project.isPast)
                    // Closing is offered only once the current project is older than the configured number of days
                    val showCloseSr = !isManageProjectEnabled && project.isCurrentProject && project.createdDateTime
                        .plusDays(viewModel.appPropertyManager.showCloseSrCtaDays.toLong())
                        .isBefore(
                            ZonedDateTime.now()
                        )

                    ActionButtonsState(
                        markAsDone = showMarkAsDone,
                        closeSr = showCloseSr,
                        manageProject = isManageProjectEnabled
                    )
                }
            }
        )
    }
}
