package com.obridex.androidmessaging.v2.core.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** A factory for one view model type, used as `by viewModels { factory }`: subclasses build it in [create]. */
abstract class TypedViewModelFactory<VM : ViewModel> : ViewModelProvider.Factory {

    abstract fun create(): VM

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
}
