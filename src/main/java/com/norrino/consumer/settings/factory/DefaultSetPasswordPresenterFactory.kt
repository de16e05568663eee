/*
 * Builds the production set-password presenter by pairing the caller's view, deep-link data and
 * single-use flag with the shared dependencies held by the ManagerFactory singleton.
 */
package com.norrino.consumer.settings.factory

import com.norrino.consumer.settings.model.SetPasswordDeepLinkData
import com.norrino.consumer.settings.view.SetPasswordContract
import com.norrino.consumer.settings.view.SetPasswordPresenter
import com.norrino.consumer.utility.managerfactory.ManagerFactory

class DefaultSetPasswordPresenterFactory: SetPasswordPresenterFactory {
    override fun createSetPasswordPresenter(view: SetPasswordContract.View,
                                            deepLinkData: SetPasswordDeepLinkData?,
                                            singleUseDeepLink: Boolean): SetPasswordContract.Presenter {
        return ManagerFactory.getInstance().run {
            // Inside run, the repository, scheduler provider, managers and logger all resolve as
            // properties of the ManagerFactory instance.
            SetPasswordPresenter(view, deepLinkData, authenticationRepository, schedulerProvider,
                    rxConsumerManager, consumerManager, eventLogger, singleUseDeepLink)
        }
    }
}
