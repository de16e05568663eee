/*
 * Builds the address presenter from the event logger, project manager and A/B test manager held by
 * the shared ManagerFactory instance, plus a new default scheduler provider.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.address.unknownuser

import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.utils.DefaultSchedulerProvider

class AddressViewPresenterFactoryImpl : AddressViewPresenterFactory {
    override fun createAddressViewPresenter(view: AddressViewContract.View): AddressViewContract.Presenter {
        val manager = ManagerFactory.getInstance()
        return AddressViewPresenter(view, manager.eventLogger, manager.newProjectManager, manager.aBTestManager, DefaultSchedulerProvider())
    }
}
