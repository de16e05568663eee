/*
 * Returns the hosting activity's ViewModelStore, so view models stored there are shared with that
 * activity's other fragments.
 */
package com.norrino.consumer.fixedpricepath.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
