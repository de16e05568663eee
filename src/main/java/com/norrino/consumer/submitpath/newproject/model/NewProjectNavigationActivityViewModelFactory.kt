/*
 * Creates the navigation view model for ViewModelProvider by returning the concrete Impl for the
 * abstract type.
 */
package com.norrino.consumer.submitpath.newproject.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class NewProjectNavigationActivityViewModelFactory: ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The class is compared exactly, so requesting
        // NewProjectNavigationActivityViewModelImpl::class.java itself reaches the throwing
        // branch.
        if (modelClass == NewProjectNavigationActivityViewModel::class.java) {
            return NewProjectNavigationActivityViewModelImpl() as T
        } else {
            throw Exception("This factory can't create a view model of type: $modelClass")
        }
    }
}
