/*
 * Maps each booking DTO into a HandyBookingDetailsViewObject and passes it downstream, reading the
 * service request and cached consumer from the view model's consumerManager at the moment of each
 * emission.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.myprojects.repository.MyProjectsProject

import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmedDeclinedScreenCollector(
    private val collector: FlowCollector<HandyBookingDetailsViewObject>,
    private val project: MyProjectsProject,
    private val model: BookNowProjectDetailsViewModel
) : FlowCollector<HandyBookingDetailsDTO> {
    override suspend fun emit(value: HandyBookingDetailsDTO) {
        project.requireServiceRequest(model.consumerManager)
        // Survey responses are supplied with all three fields null, so no survey answers come from
        // this path.
        HandyBookingDetailsViewObject(
            value,
            project.requireServiceRequest(model.consumerManager),
            model.consumerManager.getCachedConsumer(),
            BookingSurveyResponsesDto(null, null, null)
        ).let { collector.emit(it) }
    }
}
