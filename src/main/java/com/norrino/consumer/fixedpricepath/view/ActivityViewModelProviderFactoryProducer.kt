/*
 * Returns the hosting activity's default view model factory; requireActivity throws if the
 * fragment is not attached to an activity.
 */
package com.norrino.consumer.fixedpricepath.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelProviderFactoryProducer(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
