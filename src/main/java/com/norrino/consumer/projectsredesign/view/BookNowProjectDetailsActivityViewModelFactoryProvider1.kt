package com.norrino.consumer.projectsredesign.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * An implementation of [Function0] that returns the default [ViewModelProvider.Factory]
 * for this [ComponentActivity].
 */
class BookNowProjectDetailsActivityViewModelFactoryProvider1(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    /**
     * Reads the activity's factory on every call instead of keeping one from construction time.
     */
    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
