/*
 * Cancellation-reasons event singleton carrying nothing; receivers can match it by type alone.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons

object UnassignProClicked : CancellationReasonsEvent()
