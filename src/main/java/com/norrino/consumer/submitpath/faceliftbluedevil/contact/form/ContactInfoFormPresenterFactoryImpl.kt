/*
 * Builds the contact form presenter, giving it the view and the NewProjectManager taken from the
 * ManagerFactory singleton.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.contact.form

import com.norrino.consumer.utility.managerfactory.ManagerFactory

class ContactInfoFormPresenterFactoryImpl : ContactInfoFormPresenterFactory {

	override fun createContactInfoFormPresenter(view: ContactInfoFormContract.View): ContactInfoFormContract.Presenter =
			ContactInfoFormPresenter(view,
					ManagerFactory.getInstance().newProjectManager)
}
