/*
 * A cancellation-reasons event for success, with the v2 flag defaulting to false.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons

data class CancelSuccessful(val isV2Enabled: Boolean = false) : CancellationReasonsEvent()
