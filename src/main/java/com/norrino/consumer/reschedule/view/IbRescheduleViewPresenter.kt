/*
 * Presenter contract: setView hands over the view, the request and both appointment ids before the
 * activity calls onViewCreated.
 */
package com.norrino.consumer.reschedule.view

import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.mvp.ViewPresenter

interface IbRescheduleViewPresenter : ViewPresenter {

    fun setView(
        view: IbRescheduleView,
        serviceRequest: ServiceRequest,
        appointmentId: Long,
        appointmentBlockId: Long
    )
}
