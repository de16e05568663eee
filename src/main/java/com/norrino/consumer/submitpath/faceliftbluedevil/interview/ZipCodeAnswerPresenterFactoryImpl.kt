/*
 * Builds each presenter from the given view, the geoRefManager and networkUtility held by
 * ManagerFactory.instance, and a new DefaultSchedulerProvider per call.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.interview

import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.utils.DefaultSchedulerProvider

/**
 * Presenter factory impl for zipCode answer fragments
 */
class ZipCodeAnswerPresenterFactoryImpl : ZipCodeAnswerPresenterFactory {
    override fun createZipCodeAnswerPresenter(view: ZipCodeAnswerContract.View) : ZipCodeAnswerContract.Presenter {
        return ZipCodeAnswerPresenter (
            view, ManagerFactory.instance.geoRefManager,
            DefaultSchedulerProvider(), ManagerFactory.instance.networkUtility
        )
    }
}
