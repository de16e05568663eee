/*
 * Callback that does nothing when invoked and returns Unit.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

internal object OnSubmitClickedNoOpAction : () -> Unit {
    
    override fun invoke() = Unit
}
