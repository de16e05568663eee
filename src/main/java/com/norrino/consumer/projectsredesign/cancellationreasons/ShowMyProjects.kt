/*
 * Cancellation-reasons event with no data; every sender and receiver shares one instance.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons

object ShowMyProjects : CancellationReasonsEvent()
