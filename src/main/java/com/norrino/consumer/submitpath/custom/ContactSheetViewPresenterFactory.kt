/*
 * Builds a contact sheet presenter for a view; Holder keeps one replaceable factory.
 */
package com.norrino.consumer.submitpath.custom

interface ContactSheetViewPresenterFactory {

    fun createContactSheetViewPresenter(view: ContactSheetView): ContactSheetViewPresenter

    object Holder {
        private var instance: ContactSheetViewPresenterFactory? = null

        /**
         * Lazily creates the default factory unless setInstance already stored one, which is then
         * returned.
         */
        fun getInstance(): ContactSheetViewPresenterFactory {
            if (instance == null) {
                instance = DefaultContactSheetViewPresenterFactory()
            }
            return instance!!
        }

        fun setInstance(instance: ContactSheetViewPresenterFactory) {
            this.instance = instance
        }
    }
}
