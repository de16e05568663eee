/*
 * Maps each reschedule response to Unit and throws a RequestATimeError when the response reports
 * failure.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import com.norrino.consumer.handy.model.HandyRescheduleResponseDTO

import kotlinx.coroutines.flow.FlowCollector

class SubmitResponseCollector<T>(
    private val collector: FlowCollector<Unit>,
    private val model: RequestATimeViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val handyRescheduleResponseDTO =
            value as HandyRescheduleResponseDTO
        if (!handyRescheduleResponseDTO.success) {
            // The server message is used first, and the model's network error text only when that
            // message is null. For example, success false with a null message gives
            // ShowError(model.networkErrorText, false).
            throw RequestATimeError(
                ShowError(
                    handyRescheduleResponseDTO.message ?: model.networkErrorText,
                    false
                )
            )
        }
        collector.emit(Unit)
    }
}
