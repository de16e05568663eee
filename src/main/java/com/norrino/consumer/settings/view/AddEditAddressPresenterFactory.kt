/*
 * Builds AddEditAddressPresenter instances through a replaceable global factory. Default collects
 * the event logger, georef manager, network utility and authentication repository from
 * ManagerFactory.instance, and the address manager from AddressManager.getInstance(). It passes
 * them to AddEditAddressPresenter.Default and then hands the presenter its view, page name and
 * address.
 */
package com.norrino.consumer.settings.view

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.address.manager.AddressManager
import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.georef.manager.GeoRefManager
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.logging.EventLogger
import com.norrino.library.utility.NetworkUtility

/**
 * Injectable factory; the instance can be replaced with an alternative implementation.
 */
interface AddEditAddressPresenterFactory {

    companion object {
        /**
         * Set eagerly to Default, so it always holds a factory, and an assignment affects only
         * presenters created after it.
         */
        var instance: AddEditAddressPresenterFactory = Default()
    }

    fun createPresenter(view: AddEditAddressView,
                        pageName: String?,
                        address: @JvmSuppressWildcards ConsumerAddress?

    ): AddEditAddressPresenter


    class Default : AddEditAddressPresenterFactory {

        override fun createPresenter(view: AddEditAddressView,
                                     pageName: String?,
                                     address: @JvmSuppressWildcards ConsumerAddress?): AddEditAddressPresenter {

            val eventLogger: EventLogger = ManagerFactory.instance.eventLogger
            val addressManager: AddressManager = AddressManager.getInstance()
            val geoRefManager: GeoRefManager = ManagerFactory.instance.geoRefManager
            val networkUtility: NetworkUtility = ManagerFactory.instance.networkUtility
            val authenticationRepository: AuthenticationRepository = ManagerFactory.instance.authenticationRepository

            return AddEditAddressPresenter.Default(
                    eventLogger = eventLogger,
                    addressManager = addressManager,
                    geoRefManager = geoRefManager,
                    networkUtility = networkUtility,
                    authenticationRepository = authenticationRepository).apply {
                // The view, page name and address are set through setters after construction
                // rather than given to the constructor, and the nullable page name and address are
                // forwarded as given, including null.
                setView(view)
                setPageName(pageName)
                setAddress(address)
            }
        }
    }
}
