package com.norrino.consumer.projectsredesign.view

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * An overlay sheet over the project details screen (help center, managing one upcoming visit):
 * it shows its layout and works on the screen's view model.
 */
@AndroidEntryPoint
abstract class BaseProjectDetailsOverlayFragment(@LayoutRes contentLayoutId: Int) :
    Hilt_BaseProjectDetailsOverlayFragment(contentLayoutId) {

    abstract val viewModel: BookNowProjectDetailsViewModel
    abstract fun setup()
    abstract fun setObservers()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        setup()
    }
}
