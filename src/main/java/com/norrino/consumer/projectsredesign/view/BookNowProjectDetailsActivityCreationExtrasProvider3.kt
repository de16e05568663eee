package com.norrino.consumer.projectsredesign.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * An implementation of [Function0] that returns the [CreationExtras] of the extras producer,
 * falling back to the activity's default creation extras.
 */
class BookNowProjectDetailsActivityCreationExtrasProvider3(
    private val extrasProducer: Function0<CreationExtras>?, private val activity: ComponentActivity
) : Function0<CreationExtras> {
    /**
     * Activity defaults apply only when no producer was passed; a producer's extras are never
     * merged with them.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: this.activity.defaultViewModelCreationExtras
}
