/*
 * Builds the home screen presenter by taking every collaborator from the shared ManagerFactory
 * instance and passing them, with the view and resource provider, to HomePresenter2020.Default.
 * The companion instance is a mutable var that starts as Default, so callers can replace the
 * factory.
 */
package com.norrino.consumer.submitpath.home2020

import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.utility.managerfactory.ManagerFactory

interface HomePresenterFactory2020 {
    fun createPresenter(
        view: HomeView2020,
        resourceProvider: ResourceProvider,
        hugeZipCode: String?
    ): HomePresenter2020

    class Default : HomePresenterFactory2020 {
        override fun createPresenter(
            view: HomeView2020,
            resourceProvider: ResourceProvider,
            hugeZipCode: String?
        ): HomePresenter2020 {
            // consumerManager is read once and used twice: for the zip lookup and as a constructor
            // argument.
            val consumerManager = ManagerFactory.instance.consumerManager
            // The arguments are positional, so their order must match the Default constructor. The
            // zip passed is null when there is no cached primaryZip and hugeZipCode is also null.
            return HomePresenter2020.Default(
                view,
                ManagerFactory.instance.schedulerProvider,
                resourceProvider,
                ManagerFactory.instance.authenticationRepository,
                ManagerFactory.instance.eventLogger,
                ManagerFactory.instance.serviceRequestResultsManager,
                ManagerFactory.instance.handyBookingsRepository,
                ManagerFactory.instance.aBTestManager,
                ManagerFactory.instance.conversionEventManager,
                ManagerFactory.instance.newProjectManager,
                ManagerFactory.instance.appPropertyManager,
                consumerManager,
                // Use the saved zipcode if available; fall back to hugeZipCode
                consumerManager.cachedConsumer?.primaryZip ?: hugeZipCode,
                ManagerFactory.instance.notificationCenterRepository
            )
        }
    }

    companion object {
        /**
         * Any code that reads instance after it is reassigned gets the replacement factory.
         */
        var instance: HomePresenterFactory2020 = HomePresenterFactory2020.Default()
    }
}
