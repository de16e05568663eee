/*
 * Builds the new-project navigation and submit presenters by reading each dependency from
 * ManagerFactory.instance when the method is called and passing it by position to the presenter
 * constructors.
 */
package com.norrino.consumer.submitpath.newproject

import com.norrino.consumer.logging.SRInterviewCardLogger
import com.norrino.consumer.utility.managerfactory.ManagerFactory

class NewProjectNavigationActivityViewPresenterFactoryImpl :
    NewProjectNavigationActivityViewPresenterFactory {

    override fun createNewProjectActivityViewPresenter(view: NewProjectNavigationActivityContract.View): NewProjectNavigationActivityContract.Presenter {

        // This is read on every call rather than stored in a field, so the presenter gets whatever
        // ManagerFactory.instance holds at that moment.
        val managerFactory = ManagerFactory.instance

        // Arguments are positional, so their order must match the
        // NewProjectNavigationActivityViewPresenterImpl constructor; the interview card logger is
        // built fresh for each presenter and is given the same eventLogger and newProjectManager
        // as the presenter.
        return NewProjectNavigationActivityViewPresenterImpl(
            managerFactory.newProjectManager, managerFactory.eventLogger, managerFactory.abandonedCartNotificationManager,
            managerFactory.savedProjectRepository, managerFactory.membershipRepository, managerFactory.directToBookNowManager,
            managerFactory.appPropertyManager, SRInterviewCardLogger(managerFactory.eventLogger, managerFactory.consumerManager,
                managerFactory.sessionManager, managerFactory.newProjectManager, managerFactory.authenticationRepository,
                managerFactory.loadTimeLogger),
            managerFactory.interviewManager, managerFactory.schedulerProvider
        )
    }

    /**
     * Needs no view; its dependencies also come from ManagerFactory.instance.
     */
    override fun createNewProjectSubmitPresenter(): NewProjectSubmitSRContract.Presenter {

        val managerFactory = ManagerFactory.instance

        // Argument order must match the NewProjectSubmitPresenter constructor; schedulerProvider
        // is fourth here, while it comes last for the navigation presenter.
        return NewProjectSubmitPresenter(
            managerFactory.newProjectManager, managerFactory.authenticationRepository,
            managerFactory.serviceRequestSubmitManager,
            managerFactory.schedulerProvider, managerFactory.abandonedCartNotificationManager,
            managerFactory.savedProjectRepository, managerFactory.icManager, managerFactory.directToBookNowManager,
            managerFactory.aBTestManager, managerFactory.eventLogger
        )
    }
}
