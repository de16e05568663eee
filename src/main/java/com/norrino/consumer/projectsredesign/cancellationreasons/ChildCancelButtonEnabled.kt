/*
 * A stateless CancellationReasonsEvent with no data of its own.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons

object ChildCancelButtonEnabled : CancellationReasonsEvent()
