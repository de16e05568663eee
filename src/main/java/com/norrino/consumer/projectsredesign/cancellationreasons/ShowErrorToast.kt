/*
 * Singleton event with no data, so every reference is the same instance.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons

object ShowErrorToast : CancellationReasonsEvent()
