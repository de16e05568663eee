/*
 * Returns the hosting activity's default ViewModel factory, read at each call, so the fragment
 * must be attached.
 */
package com.norrino.consumer.fixedpricepath.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
