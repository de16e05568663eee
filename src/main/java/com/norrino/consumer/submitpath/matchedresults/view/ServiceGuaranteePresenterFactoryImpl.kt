/*
 * Builds the default presenter by pairing the given view with the event logger from the global
 * ManagerFactory, which it looks up again on every call.
 */
package com.norrino.consumer.submitpath.matchedresults.view

import com.norrino.consumer.utility.managerfactory.ManagerFactory

class ServiceGuaranteePresenterFactoryImpl : ServiceGuaranteePresenterFactory {
    override fun createServiceGuaranteePresenter(view: ServiceGuaranteeContract.View): ServiceGuaranteeContract.ViewPresenter {
        return DefaultServiceGuaranteePresenter(
            view,
            ManagerFactory.getInstance().eventLogger
            )
    }
}
