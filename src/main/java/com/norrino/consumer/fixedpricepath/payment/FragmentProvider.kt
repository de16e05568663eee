package com.norrino.consumer.fixedpricepath.payment

import androidx.fragment.app.Fragment

/**
 * Fragment Provider
 * Basic provider for the fragment instance
 */
class FragmentProvider(
    private val fragment: Fragment,
) : Function0<Fragment> {
    /**
     * Returns the same instance it was built with, never a copy.
     */
    override fun invoke(): Fragment = fragment
}
