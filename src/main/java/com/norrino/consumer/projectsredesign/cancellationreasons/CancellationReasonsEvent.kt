/*
 * Declares the sealed root type that cancellation-reason events extend.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons

sealed class CancellationReasonsEvent
