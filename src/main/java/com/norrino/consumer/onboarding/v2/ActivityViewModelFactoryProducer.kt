/*
 * Returns the host activity's default view model factory; requireActivity throws unless the
 * fragment is attached.
 */
package com.norrino.consumer.onboarding.v2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
