/*
 * Supplies the fixed-price navigation view model by combining the given service request with
 * managers and repositories from the ManagerFactory instance and a new ProAvailabilityBuilder.
 * Only FixedPriceNavigationViewModelImpl is recognized, and any other requested class makes create
 * throw.
 */
package com.norrino.consumer.fixedpricepath.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.model.ProAvailabilityBuilder
import com.norrino.consumer.utility.managerfactory.ManagerFactory

open class FixedPriceNavigationViewModelFactory(private val serviceRequest: ServiceRequest) :
    ViewModelProvider.NewInstanceFactory() {

  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    val managerFactory = ManagerFactory.getInstance()
    // The match is on the exact class, so a request for any other type, even one it could be
    // assigned to, falls into the error branch, and the result is cast to T without a check.
    return when (modelClass) {
      FixedPriceNavigationViewModelImpl::class.java -> {
        FixedPriceNavigationViewModelImpl(
            serviceRequest,
            managerFactory.taskManager,
            managerFactory.schedulerProvider,
            managerFactory.handyRatingReviewRepository,
            managerFactory.handyTaskInterviewRepository,
            managerFactory.handyBookingsRepository,
            ProAvailabilityBuilder())
      }
      else -> {
        throw Exception("This factory can't create a view model of type: $modelClass")
      }
    }
        as T
  }
}
