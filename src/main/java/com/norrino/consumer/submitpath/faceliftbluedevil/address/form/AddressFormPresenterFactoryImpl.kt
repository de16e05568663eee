/*
 * Builds the real AddressFormPresenter for a view, taking its managers and utilities from the
 * ManagerFactory singleton and giving it a new DefaultSchedulerProvider.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.address.form

import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.utils.DefaultSchedulerProvider

class AddressFormPresenterFactoryImpl : AddressFormPresenterFactory {

    override fun createAddressPresenter(view: AddressFormContract.View): AddressFormContract.Presenter {
        // The arguments are positional and must follow the presenter's constructor order: view,
        // project manager, geo-ref manager, schedulers, network utility and then location utility.
        return AddressFormPresenter(
                view,
                ManagerFactory.getInstance().newProjectManager,
                ManagerFactory.getInstance().geoRefManager,
                DefaultSchedulerProvider(),
                ManagerFactory.getInstance().networkUtility,
                ManagerFactory.getInstance().locationUtility
        )
    }

}
