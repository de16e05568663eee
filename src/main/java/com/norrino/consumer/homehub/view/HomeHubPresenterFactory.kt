/*
 * Keeps one shared factory that builds a DefaultHomeHubPresenter for a given view, taking every
 * manager from the ManagerFactory singleton.
 */
package com.norrino.consumer.homehub.view

import com.norrino.consumer.utility.managerfactory.ManagerFactory

/** Creates the home hub's presenter with the app's managers. */
class HomeHubPresenterFactory {

    /**
     * Each call returns a new presenter; only the factory instance is shared.
     */
    fun createPresenter(view: MyHomeView): HomeHubPresenter {
        val managerFactory = ManagerFactory.getInstance()
        return DefaultHomeHubPresenter(
            view,
            managerFactory.consumerManager,
            managerFactory.authenticationRepository,
            managerFactory.addressManager,
            managerFactory.homeHubRepository,
            managerFactory.costGuideManager
        )
    }

    companion object {
        private val instance = HomeHubPresenterFactory()

        @JvmStatic
        fun getInstance(): HomeHubPresenterFactory = instance
    }
}
