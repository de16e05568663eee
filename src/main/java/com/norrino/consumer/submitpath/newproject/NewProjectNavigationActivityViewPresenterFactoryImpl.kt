package com.norrino.consumer.submitpath.newproject

import com.norrino.consumer.utility.managerfactory.ManagerFactory

class NewProjectNavigationActivityViewPresenterFactoryImpl :
    NewProjectNavigationActivityViewPresenterFactory {

    override fun createNewProjectActivityViewPresenter(view: NewProjectNavigationActivityContract.View): NewProjectNavigationActivityContract.Presenter {

        // Managers are read from ManagerFactory.instance on every call, so each presenter gets
        // whatever that factory holds at that moment.
        val managerFactory = ManagerFactory.instance

        return NewProjectNavigationActivityViewPresenterImpl(
            view, managerFactory.newProjectManager, managerFactory.aBTestManager,
            managerFactory.schedulerProvider, ManagerFactory.instance.eventLogger
        )
    }

    /**
     * Needs no view, unlike the activity presenter; its five dependencies also come from
     * ManagerFactory.instance.
     */
    override fun createNewProjectSubmitPresenter(): NewProjectSubmitSRContract.Presenter {

        val managerFactory = ManagerFactory.instance

        return NewProjectSubmitPresenter(
            managerFactory.newProjectManager, managerFactory.authenticationRepository,
            managerFactory.serviceRequestSubmitManager,
            managerFactory.schedulerProvider, managerFactory.abandonedCartNotificationManager
        )
    }
}
