/*
 * Maps each upstream AsyncState to the header shown for a marketplace project. Loading and
 * cache-miss states both emit a header marked as loading. A loaded project fills the title, id
 * text and service location from its own fields and clears the loading mark.
 */
package com.norrino.consumer.projectdetails.ui.marketplace

import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectdetails.ui.AsyncState
import com.norrino.consumer.projectdetails.ui.components.header.HeaderUiState
import com.norrino.consumer.projectsredesign.extension.getToAddressLine

import kotlinx.coroutines.flow.FlowCollector

class MarketplaceHeaderFlowCollector<T>(
    private val collector: FlowCollector<HeaderUiState>
) : FlowCollector<T> {
    /**
     * Upstream must emit AsyncState values, and Success data must be a MyProjectsProject;
     * otherwise these casts throw ClassCastException.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            when (val state = value as AsyncState<*>) {
                AsyncState.Loading,
                AsyncState.NoCache -> HeaderUiState(loading = true)

                is AsyncState.Success<*> -> {
                    val project = state.data as MyProjectsProject
                    HeaderUiState(
                        loading = false,
                        projectTitle = project.taskDescription,
                        projectIdText = project.srOid.toString(),
                        serviceLocationText = project.getToAddressLine()
                    )
                }
            }
        )
    }
}
