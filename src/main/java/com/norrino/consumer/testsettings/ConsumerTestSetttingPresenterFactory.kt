/*
 * Declares how the test settings presenter is built and holds one replaceable factory in Holder,
 * which defaults to ConsumerTestSetttingPresenterFactoryImpl.
 */
package com.norrino.consumer.testsettings

interface ConsumerTestSetttingPresenterFactory {
    fun createPresenter() : ConsumerTestSettingsContract.Presenter

    object Holder {
        var instance: ConsumerTestSetttingPresenterFactory = ConsumerTestSetttingPresenterFactoryImpl()
    }
}
