/*
 * A CancellationReasonsEvent whose only payload is the isV2Enabled flag.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons

data class RescheduleProjectClicked(
    val isV2Enabled: Boolean
) : CancellationReasonsEvent()
