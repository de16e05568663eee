/*
 * Wraps one Fragment in a no-argument function that returns it on every call.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke() = fragment
}
