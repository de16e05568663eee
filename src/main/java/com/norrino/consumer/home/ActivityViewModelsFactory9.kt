/*
 * Supplies the host activity's default ViewModel factory; requireActivity runs only when the
 * lambda is invoked.
 */
package com.norrino.consumer.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

fun ActivityViewModelsFactory9(fragment: Fragment): () -> ViewModelProvider.Factory =
    { fragment.requireActivity().defaultViewModelProviderFactory }
