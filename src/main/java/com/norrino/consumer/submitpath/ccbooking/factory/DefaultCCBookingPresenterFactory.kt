/*
 * Builds the default booking overlay presenter by joining the caller's view, pro and service
 * request with managers read from ManagerFactory.instance, a new DefaultSchedulerProvider and
 * EventLoggerImpl.getInstance().
 */
package com.norrino.consumer.submitpath.ccbooking.factory

import com.norrino.consumer.entity.BaseHAProInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.submitpath.ccbooking.presenter.DefaultCCBookingOverlayPresenter
import com.norrino.consumer.submitpath.ccbooking.view.CCBookingContract
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.logging.EventLoggerImpl
import com.norrino.library.utils.DefaultSchedulerProvider

class DefaultCCBookingPresenterFactory : CCBookingPresenterFactory {
    override fun createCCBookingOverlayViewPresenter(view: CCBookingContract.View, pro: BaseHAProInterface, sr: ServiceRequest): CCBookingContract.Presenter {
        // Each call creates a new presenter and a new scheduler provider. The managers and the
        // logger are fetched at call time, so they reflect whatever ManagerFactory.instance holds
        // then.
        return DefaultCCBookingOverlayPresenter(view, pro,
                sr, ManagerFactory.instance.cCBookingOverlayManager,
                ManagerFactory.instance.comprehensiveLeadsManager,
                DefaultSchedulerProvider(),
                EventLoggerImpl.getInstance()
        )
    }
}
