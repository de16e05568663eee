/*
 * Cancellation-reasons event with no payload; a single object serves every emission.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons

object StopButtonLoading : CancellationReasonsEvent()
