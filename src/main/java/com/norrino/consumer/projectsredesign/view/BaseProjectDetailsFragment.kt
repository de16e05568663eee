package com.norrino.consumer.projectsredesign.view

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.norrino.consumer.HaBaseFragment
import com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel

abstract class BaseProjectDetailsFragment(@LayoutRes private val contentLayoutId: Int) : HaBaseFragment(contentLayoutId) {
    /**
     * Returns the id also passed to the superclass constructor.
     */
    @LayoutRes
    override fun getContentLayoutId(): Int {
        return contentLayoutId
    }

    abstract fun setup()
    abstract fun getViewModel(): BookNowProjectDetailsViewModel
    abstract fun setObservers()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers attach before setup runs, so whatever setup triggers already has a listener.
        setObservers()
        setup()
    }
}
