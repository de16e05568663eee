/*
 * Turns each upstream project emission into an emission of the booking held by the project given
 * at construction.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.myprojects.repository.MyProjectsProject

import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmedDeclinedBookingCollector(
    private val collector: FlowCollector<HandyBookingDetailsDTO>,
    private val project: MyProjectsProject
) : FlowCollector<MyProjectsProject> {
    /**
     * The incoming value is not read, so three upstream emissions yield the captured booking three
     * times.
     */
    override suspend fun emit(value: MyProjectsProject) {
        // Emits the captured project's booking, skipping it when absent
        project.booking
            ?.let {
                collector.emit(it)
            }
    }
}
