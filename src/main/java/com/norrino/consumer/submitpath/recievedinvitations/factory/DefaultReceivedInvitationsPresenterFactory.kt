package com.norrino.consumer.submitpath.recievedinvitations.factory

import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.submitpath.recievedinvitations.presenter.DefaultReceivedInvitationsPresenter
import com.norrino.consumer.submitpath.recievedinvitations.presenter.ReceivedInvitationsPresenter
import com.norrino.consumer.submitpath.recievedinvitations.view.ReceivedInvitationsView
import com.norrino.consumer.utility.managerfactory.ManagerFactory

/**
 * Each call builds a new presenter whose dependencies come from the shared ManagerFactory
 * instance.
 */
class DefaultReceivedInvitationsPresenterFactory : ReceivedInvitationsPresenterFactory {

    override fun createReceivedInvitationsPresenter(
        view: ReceivedInvitationsView,
        serviceRequest: ServiceRequest,
        spId: Long
    ): ReceivedInvitationsPresenter {
        // Inside with(), the bare argument names resolve to ManagerFactory properties. They are
        // passed by position, so their order must match the presenter constructor. The view and
        // the request reach the presenter through setView and setArguments, with no pro to quote.
        with(ManagerFactory.getInstance()) {
            return DefaultReceivedInvitationsPresenter(
                serviceRequestResultsManager,
                schedulerProvider,
                eventLogger,
                comprehensiveLeadsManager,
                appPropertyManager,
                oLEventLogger,
                authenticationRepository
            ).apply {
                setView(view)
                setArguments(serviceRequest, spId, 0)
            }
        }
    }
}
