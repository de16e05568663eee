/*
 * Wraps a project flow as a cold booking flow: each collect subscribes to the upstream anew and
 * routes its emissions through a ConfirmedDeclinedBookingCollector bound to the fixed project.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.myprojects.repository.MyProjectsProject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ConfirmedDeclinedBookingFlow(
    private val upstream: Flow<MyProjectsProject>,
    private val project: MyProjectsProject
) : Flow<HandyBookingDetailsDTO> {
    override suspend fun collect(collector: FlowCollector<HandyBookingDetailsDTO>) {
        upstream.collect(
            ConfirmedDeclinedBookingCollector(
                collector = collector,
                project = project
            )
        )
    }
}
