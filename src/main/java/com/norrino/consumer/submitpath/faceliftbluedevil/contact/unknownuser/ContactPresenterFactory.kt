/*
 * Creates contact presenters. Holder.instance is a var, so another factory can be swapped in
 * before the fragment reads it.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.contact.unknownuser

interface ContactPresenterFactory {

    fun createContactPresenter(view: ContactContract.View): ContactContract.Presenter

    object Holder {
        var instance: ContactPresenterFactory = ContactPresenterFactoryImpl()
    }
}
