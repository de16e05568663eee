/*
 * Builds the production presenter, pulling the logger, consumer manager and authentication
 * repository from ManagerFactory.instance each time createPresenter runs.
 */
package com.norrino.consumer.submitpath.home2020.more

import com.norrino.consumer.utility.managerfactory.ManagerFactory

/**
 * Factory to instantiate an instance of the [HomeMorePresenter2020] given a [HomeMoreView2020] instance
 */
interface HomeMorePresenterFactory2020 {
    fun createPresenter(view: HomeMoreView2020): HomeMorePresenter2020

    class Default : HomeMorePresenterFactory2020 {
        override fun createPresenter(view: HomeMoreView2020): HomeMorePresenter2020 {
            return HomeMorePresenter2020.Default(
                    view = view,
                    eventLogger = ManagerFactory.instance.eventLogger,
                    consumerManager = ManagerFactory.instance.consumerManager,
                    authenticationRepository = ManagerFactory.instance.authenticationRepository
            )
        }
    }

    companion object {
        /**
         * A mutable var, so callers can swap in another factory, and every later lookup through
         * instance gets the replacement.
         */
        var instance: HomeMorePresenterFactory2020 = Default()
    }
}
