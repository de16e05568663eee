/*
 * Builds a ConsumerTestSettingsPresenter by pulling each collaborator from the ManagerFactory,
 * ConsumerManager and NorriNoApplication singletons. It is the default instance in
 * ConsumerTestSetttingPresenterFactory.Holder.
 */
package com.norrino.consumer.testsettings

import com.norrino.consumer.NorriNoApplication
import com.norrino.consumer.SSLPinningSettingsManager
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.utility.managerfactory.ManagerFactory

internal class ConsumerTestSetttingPresenterFactoryImpl : ConsumerTestSetttingPresenterFactory {

    override fun createPresenter(): ConsumerTestSettingsContract.Presenter {
        val managerFactory = ManagerFactory.getInstance()
        // The SSL pinning manager is looked up with the manager factory's application, the user
        // agent built by NorriNoApplication and the network utility. It reaches the presenter
        // through the constructor.
        val sslPinningManager = SSLPinningSettingsManager.getInstance(managerFactory.application,
            NorriNoApplication.getInstance().createUserAgent(),
            managerFactory.networkUtility)
        return ConsumerTestSettingsPresenter(
            NorriNoApplication.getInstance(),
            managerFactory.authenticationRepository,
            ConsumerManager.getInstance(),
            sslPinningManager,
            managerFactory.appMessageManager,
            managerFactory.sessionManager,
            managerFactory.appPropertyManager,
            managerFactory.clientIdentificationRepository
        )
    }
}
