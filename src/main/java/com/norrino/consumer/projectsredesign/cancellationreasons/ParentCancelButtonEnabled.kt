/*
 * A field-less singleton CancellationReasonsEvent, so every use shares one instance.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons

object ParentCancelButtonEnabled : CancellationReasonsEvent()
