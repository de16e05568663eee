/*
 * Holds a replaceable global factory that builds the contact form presenter, with the default
 * implementation preset.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.contact.form

interface ContactInfoFormPresenterFactory {
	fun createContactInfoFormPresenter(view: ContactInfoFormContract.View): ContactInfoFormContract.Presenter

	object Holder {
		var instance: ContactInfoFormPresenterFactory = ContactInfoFormPresenterFactoryImpl()
	}
}
