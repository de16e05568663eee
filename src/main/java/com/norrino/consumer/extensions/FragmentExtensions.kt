package com.norrino.consumer.extensions

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Show a fragment but if the manager's state is invalid, don't crash the app because of state loss. The fragment will never be shown in the case that
 * the current state is invalid, but that's ok; it's simply irrelevant because the user will never see an invalid state, or an nonexistent one.
 */
fun DialogFragment.showAllowingStateLoss(supportFragmentManager: FragmentManager, formFragmentTag: String) {
    // showNow commits right away. It throws IllegalStateException after the host saved its state,
    // and then the dialog is just not shown.
    try {
        showNow(supportFragmentManager, formFragmentTag)
    } catch (ise: IllegalStateException) { // designed to catch an exception thrown if the activity's state was invalid
        // nothing to do here
    }
}

/** The first fragment of [type] in this manager or, depth first, in its fragments' child managers. */
fun <T : Fragment> FragmentManager.findFragmentOfType(type: Class<T>): T? =
    fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.findFragmentOfType(type) }
