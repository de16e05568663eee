/*
 * Builds the booking view model for ViewModelProvider; when asked for the abstract
 * HugeFixedPriceViewModel, it returns HugeFixedPriceViewModelImpl with the application and
 * authentication repository from ManagerFactory.
 */
package com.norrino.consumer.submitpath.hugefixedprice.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norrino.consumer.utility.managerfactory.ManagerFactory

class HugeFixedPriceViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val mf = ManagerFactory.getInstance()
        // Matches the class exactly, so requesting the Impl class itself throws.
        return if (modelClass == HugeFixedPriceViewModel::class.java) {
            HugeFixedPriceViewModelImpl(
                mf.application,
                mf.authenticationRepository
            ) as T
        } else throw Exception("This factory can't create a view model of type: $modelClass")
    }
}
