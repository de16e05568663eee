/*
 * Wraps FragmentHomeBinding.bind as a function object, turning an already inflated home layout
 * view into its binding.
 */
package com.norrino.consumer.home

import android.view.View
import com.norrino.consumer.databinding.FragmentHomeBinding

internal object BindFragmentHomeBinding : (View) -> FragmentHomeBinding {
    override fun invoke(p1: View): FragmentHomeBinding {
        return FragmentHomeBinding.bind(p1)
    }
}
