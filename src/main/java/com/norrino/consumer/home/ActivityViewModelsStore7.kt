/*
 * Supplies the host activity's ViewModelStore, looked up only when the lambda is invoked.
 */
package com.norrino.consumer.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

fun ActivityViewModelsStore7(fragment: Fragment): () -> ViewModelStore = {
    fragment.requireActivity().viewModelStore
}
