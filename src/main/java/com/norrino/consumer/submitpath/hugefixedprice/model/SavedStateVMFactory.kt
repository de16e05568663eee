/*
 * Builds only SavedStateViewModelImpl and throws for any other requested class.
 */
package com.norrino.consumer.submitpath.hugefixedprice.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SavedStateVMFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches the abstract class exactly, so requesting SavedStateViewModelImpl itself throws.
        if(modelClass == SavedStateViewModel::class.java)
            return SavedStateViewModelImpl() as T

        else throw Exception("This factory can't create a view model of type: $modelClass")
    }
}
