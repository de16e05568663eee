/*
 * A cancellation-reasons event carrying the cancellation fee as text.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons

data class CancellationFee(val fee: String) : CancellationReasonsEvent()
