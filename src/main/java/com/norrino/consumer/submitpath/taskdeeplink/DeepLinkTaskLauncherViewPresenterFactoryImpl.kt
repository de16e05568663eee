/*
 * Builds the deep-link task launcher presenter for a given view. Every other dependency comes from
 * the shared ManagerFactory instance, so callers supply only the view.
 */
package com.norrino.consumer.submitpath.taskdeeplink

import com.norrino.consumer.utility.managerfactory.ManagerFactory

class DeepLinkTaskLauncherViewPresenterFactoryImpl: DeepLinkTaskLauncherViewPresenterFactory {

    override fun createDeepLinkTaskLauncherPresenter(view : DeepLinkTaskLauncherContract.View): DeepLinkTaskLauncherContract.Presenter {
        return ManagerFactory.getInstance().run {
            DeepLinkTaskLauncherViewPresenter(view, newProjectManager, crashlyticsLogger,
             taskManager, schedulerProvider, eventLogger, authenticationRepository)
        }
    }
}
