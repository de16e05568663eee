/*
 * Extension for a Unit flow builder that emits nothing and always fails by throwing
 * RequestATimeError wrapping a ShowError with a fixed message.
 */
package com.norrino.consumer.handy.v2.reschedule

import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeError
import com.norrino.consumer.projectsredesign.reschedulewithpro.ShowError

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.onSubmitClickedError() {
    throw RequestATimeError(ShowError("Error"))
}
