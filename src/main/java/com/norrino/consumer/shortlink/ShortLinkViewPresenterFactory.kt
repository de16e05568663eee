/*
 * Puts presenter creation behind a replaceable holder shared across the process, so callers get
 * the default factory unless another one has been set.
 */
package com.norrino.consumer.shortlink

import io.reactivex.Scheduler

interface ShortLinkViewPresenterFactory {
    fun createShortLinkViewPresenter(view: ShortLinkContract.View, shortUrl: String, scheduler: Scheduler): ShortLinkContract.Presenter

    object Holder {
        private var hiddenInstance: ShortLinkViewPresenterFactory? = null
        fun getInstance(): ShortLinkViewPresenterFactory {
            // Creates the default implementation lazily, only when nothing is held, so a factory
            // passed to setInstance earlier is returned as it is.
            if (hiddenInstance == null) {
                hiddenInstance = ShortLinkViewPresenterFactoryImpl()
            }
            return hiddenInstance!!
        }

        /**
         * Replaces the held factory for all later getInstance calls.
         */
        fun setInstance(shortLinkViewPresenterFactory: ShortLinkViewPresenterFactory) {
            hiddenInstance = shortLinkViewPresenterFactory
        }
    }
}
