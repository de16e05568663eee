/*
 * A stateless singleton function that does nothing when invoked and returns Unit.
 */
package com.norrino.consumer.projectsredesign.view

private object BookNowProjectDetailsActivityObserveEventsDismiss : () -> Unit {
    override fun invoke() = Unit
}
