package com.norrino.consumer.fixedpricepath.payment

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Fragment Arguments Provider
 * Provides the fragment's arguments, failing when they are null.
 */
class FragmentArgumentsProvider(
    private val fragment: Fragment,
) : Function0<Bundle> {
    /**
     * Throws IllegalStateException instead of returning null, so missing arguments fail at first
     * access.
     */
    override fun invoke(): Bundle = fragment.arguments ?: error("Fragment $fragment has null arguments")
}
