/*
 * Lets the address view obtain its presenter, with Holder keeping a replaceable instance that
 * defaults to the production factory.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.address.unknownuser

interface AddressViewPresenterFactory {
    fun createAddressViewPresenter(view: AddressViewContract.View): AddressViewContract.Presenter

    object Holder {
        var instance: AddressViewPresenterFactory = AddressViewPresenterFactoryImpl()
    }
}
