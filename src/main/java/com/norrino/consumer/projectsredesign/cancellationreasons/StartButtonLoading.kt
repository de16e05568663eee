/*
 * Data-free cancellation-reasons event object; there is one shared instance, matched by identity.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons

object StartButtonLoading : CancellationReasonsEvent()
