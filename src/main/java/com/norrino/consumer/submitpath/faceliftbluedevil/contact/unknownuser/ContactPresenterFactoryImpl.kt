/*
 * Builds a ContactPresenter from the logger and managers in ManagerFactory.instance, looked up
 * again on each call, together with a new DefaultSchedulerProvider for each presenter.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.contact.unknownuser

import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.utils.DefaultSchedulerProvider

class ContactPresenterFactoryImpl : ContactPresenterFactory {
    override fun createContactPresenter(view: ContactContract.View): ContactContract.Presenter {
        val eventLogger = ManagerFactory.instance.eventLogger
        val newProjectManager = ManagerFactory.instance.newProjectManager
        val schedulerProvider = DefaultSchedulerProvider()
        val abTestManager = ManagerFactory.instance.aBTestManager
        return ContactPresenter(view, eventLogger, newProjectManager, abTestManager, schedulerProvider)
    }
}
