/*
 * Supplies the address form's presenter through a factory. Holder.instance is a mutable global
 * that defaults to AddressFormPresenterFactoryImpl.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.address.form

interface AddressFormPresenterFactory {

    fun createAddressPresenter(view: AddressFormContract.View): AddressFormContract.Presenter

    object Holder {
        var instance: AddressFormPresenterFactory = AddressFormPresenterFactoryImpl()
    }

}
