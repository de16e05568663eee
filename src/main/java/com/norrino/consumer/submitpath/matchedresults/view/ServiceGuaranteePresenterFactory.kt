/*
 * Keeps a replaceable factory in Holder.instance, which defaults to the Impl, so the activity's
 * presenter can be swapped by reassigning it.
 */
package com.norrino.consumer.submitpath.matchedresults.view

interface ServiceGuaranteePresenterFactory {
    fun createServiceGuaranteePresenter(view: ServiceGuaranteeContract.View): ServiceGuaranteeContract.ViewPresenter

    object Holder {
        @JvmStatic
        var instance = ServiceGuaranteePresenterFactoryImpl() as ServiceGuaranteePresenterFactory
    }
}
