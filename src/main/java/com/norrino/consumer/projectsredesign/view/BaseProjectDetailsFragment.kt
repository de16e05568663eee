/*
 * Base for project detail screens backed by a BookNowProjectDetailsViewModel: subclasses supply
 * the layout, view model, observers and setup, and this class calls them once the view exists.
 */
package com.norrino.consumer.projectsredesign.view

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.norrino.consumer.HaBaseFragment
import com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel

abstract class BaseProjectDetailsFragment(@LayoutRes override val contentLayoutId: Int) : HaBaseFragment(contentLayoutId) {

    abstract fun setup()
    abstract val viewModel: BookNowProjectDetailsViewModel
    abstract fun setObservers()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers attach after the superclass's view setup and before subclass setup runs.
        setObservers()
        setup()
    }
}
