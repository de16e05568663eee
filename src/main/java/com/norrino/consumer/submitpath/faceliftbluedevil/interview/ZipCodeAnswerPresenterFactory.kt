/*
 * Defines how zip code presenters are made and keeps one replaceable factory in Holder, whose
 * getter creates a ZipCodeAnswerPresenterFactoryImpl whenever none is set, so setting null
 * restores the default.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.interview

interface ZipCodeAnswerPresenterFactory {

    /**
     * Creates a zip code answer presenter
     */
    fun createZipCodeAnswerPresenter(view: ZipCodeAnswerContract.View) : ZipCodeAnswerContract.Presenter

    object Holder {
        private var _instance: ZipCodeAnswerPresenterFactory? = null

        var instance: ZipCodeAnswerPresenterFactory?
            get() {
                if (_instance == null) {
                    _instance = ZipCodeAnswerPresenterFactoryImpl()
                }
                return _instance
            }
            set(value) {
                _instance = value
            }
    }
}
