/*
 * Declares the factory contract for the new-project presenters, plus a Holder whose mutable static
 * instance defaults to the Impl and can be reassigned by callers.
 */
package com.norrino.consumer.submitpath.newproject

interface NewProjectNavigationActivityViewPresenterFactory {
    fun createNewProjectActivityViewPresenter(view: NewProjectNavigationActivityContract.View): NewProjectNavigationActivityContract.Presenter
    fun createNewProjectSubmitPresenter(): NewProjectSubmitSRContract.Presenter

    object Holder {
        @JvmStatic
        var instance: NewProjectNavigationActivityViewPresenterFactory =
                NewProjectNavigationActivityViewPresenterFactoryImpl()
    }
}
