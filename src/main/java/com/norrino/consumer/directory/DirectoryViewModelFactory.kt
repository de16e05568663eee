/*
 * Builds DirectorySearchViewModel for ViewModelProvider, taking its application, repository and
 * consumer manager from the ManagerFactory singleton.
 */
package com.norrino.consumer.directory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norrino.consumer.utility.managerfactory.ManagerFactory

/**
 * Suppresses the warning for the cast to T, which follows an exact class match.
 */
@Suppress("UNCHECKED_CAST")
class  DirectoryViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val managerFactory = ManagerFactory.getInstance()
        // Classes are compared exactly, so any other type, subclasses included, throws.
        when (modelClass) {
            DirectorySearchViewModel::class.java -> return DirectorySearchViewModel(managerFactory.application,
                managerFactory.authenticationRepository, managerFactory.consumerManager) as T
            else -> throw Exception("This factory can't create a view model of type: $modelClass")
        }
    }
}
