package com.norrino.consumer.projectsredesign.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * An implementation of [Function0] that returns the non-nullable [ViewModelStore]
 * from this activity.
 */
class BookNowProjectDetailsActivityViewModelStoreProvider2(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    /**
     * Throws if invoked before the activity is attached to its application, so call it lazily.
     */
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
