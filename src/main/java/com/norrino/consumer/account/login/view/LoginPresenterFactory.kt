/*
 * Builds the presenters for each login screen, pulling their collaborators from
 * ManagerFactory.instance each time a presenter is requested. The interface supplies every method
 * as a default body, and its companion holds a mutable instance through which callers such as
 * LoginNavigationActivity reach the factory. Assigning another implementation to instance changes
 * the presenters that all later callers receive. Each call returns a new presenter, and those that
 * log analytics get a fresh SegmentAnalyticsLogger over the application's Analytics.
 */
package com.norrino.consumer.account.login.view

import android.content.Context
import com.norrino.consumer.account.login.model.LoginNavigationViewModel
import com.norrino.consumer.analytics.SegmentAnalyticsLogger
import com.segment.analytics.Analytics
import com.norrino.consumer.utility.managerfactory.ManagerFactory

interface LoginPresenterFactory {

    companion object Holder {
        /**
         * Mutable and global: whatever is assigned here is used for every presenter created after
         * the assignment.
         */
        var instance: LoginPresenterFactory = DefaultLoginPresenterFactory()
    }

    /**
     * ManagerFactory.instance is read at call time, so the managers come from whatever instance is
     * current then.
     */
    fun createLoginMethodPresenter(viewModel: LoginNavigationViewModel) : LoginMethodContract.Presenter {
        val managerFactory = ManagerFactory.instance
        return LoginMethodPresenter(
            managerFactory.schedulerProvider,
            managerFactory.rxConsumerManager,
            managerFactory.eventLogger,
            managerFactory.conversionEventManager,
            SegmentAnalyticsLogger(Analytics.with(managerFactory.application)),
            managerFactory.authenticationRepository)
    }

    fun createLoginEmailCapturePresenter(viewModel: LoginNavigationViewModel) : LoginEmailCaptureContract.Presenter {
        val managerFactory = ManagerFactory.instance
        return LoginEmailCapturePresenter(
            managerFactory.schedulerProvider,
            managerFactory.eventLogger,
            managerFactory.rxConsumerManager,
            SegmentAnalyticsLogger(Analytics.with(managerFactory.application))
        )
    }

    /**
     * The only method here that passes the view model into the presenter it builds.
     */
    fun createLoginLinkSentPresenter(viewModel: LoginNavigationViewModel) : LoginLinkSentContract.Presenter {
        val managerFactory = ManagerFactory.instance
        return LoginLinkSentPresenter(
            viewModel,
            managerFactory.eventLogger
        )
    }

    /**
     * Needs the largest set of managers, including geo reference, network, and both consumer
     * managers.
     */
    fun createLoginCreateAccountPresenter(viewModel: LoginNavigationViewModel) : LoginCreateAccountContract.Presenter {
        val managerFactory = ManagerFactory.instance
        return LoginCreateAccountPresenter(
            managerFactory.eventLogger,
            managerFactory.geoRefManager,
            managerFactory.schedulerProvider,
            managerFactory.networkUtility,
            managerFactory.rxConsumerManager,
            managerFactory.mixpanelManager,
            managerFactory.conversionEventManager,
            managerFactory.consumerManager,
            SegmentAnalyticsLogger(Analytics.with(managerFactory.application))
        )
    }

    /**
     * The presenter gets its own private preferences file from the application, separate from the
     * email cache the activity writes.
     */
    fun createLoginNavigationPresenter(view : LoginNavigationActivityContract.View, viewModel : LoginNavigationViewModel, fromExpiredDeepLink : Boolean = false) : LoginNavigationActivityContract.Presenter {
        val managerFactory = ManagerFactory.instance
        return LoginNavigationActivityPresenter(
            managerFactory.consumerManager,
            managerFactory.rxConsumerManager,
            managerFactory.schedulerProvider,
            managerFactory.appPropertyManager,
            managerFactory.aBTestManager,
            managerFactory.authenticationRepository,
            managerFactory.application.getSharedPreferences("AngiWelcomeScreenSharedPreferenceFile", Context.MODE_PRIVATE),
            managerFactory.eventLogger
            )
    }
}
