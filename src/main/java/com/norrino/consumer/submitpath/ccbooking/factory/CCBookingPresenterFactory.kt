/*
 * Declares how a booking overlay presenter is built from a view, a pro and a service request.
 * Holder keeps one process-wide factory, which callers can replace.
 */
package com.norrino.consumer.submitpath.ccbooking.factory

import com.norrino.consumer.entity.BaseHAProInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.submitpath.ccbooking.view.CCBookingContract

interface CCBookingPresenterFactory {
    fun createCCBookingOverlayViewPresenter(view: CCBookingContract.View, pro: BaseHAProInterface, sr: ServiceRequest): CCBookingContract.Presenter

    object Holder {
        private var instance: CCBookingPresenterFactory? = null

        fun setInstance(factory: CCBookingPresenterFactory?) {
            instance = factory
        }

        // Falls back to the default factory when none has been set
        fun getInstance(): CCBookingPresenterFactory {
            // Passing null to setInstance makes the next read build and keep a fresh default
            // factory.
            if (instance == null) {
                instance = DefaultCCBookingPresenterFactory()
            }
            return instance!!
        }
    }
}
