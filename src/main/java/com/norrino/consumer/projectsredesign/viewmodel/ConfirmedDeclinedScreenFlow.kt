/*
 * Wraps a booking DTO flow as a cold view object flow: each collect subscribes to the upstream
 * again and converts every DTO through a ConfirmedDeclinedScreenCollector sharing one project and
 * view model.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.myprojects.repository.MyProjectsProject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ConfirmedDeclinedScreenFlow(
    private val upstream: Flow<HandyBookingDetailsDTO>,
    private val project: MyProjectsProject,
    private val model: BookNowProjectDetailsViewModel
) : Flow<HandyBookingDetailsViewObject> {
    override suspend fun collect(collector: FlowCollector<HandyBookingDetailsViewObject>) {
        // A new adapter is built on each collect, bound to the downstream collector of that call.
        upstream.collect(
            ConfirmedDeclinedScreenCollector(
                collector,
                project,
                model
            )
        )
    }

}
