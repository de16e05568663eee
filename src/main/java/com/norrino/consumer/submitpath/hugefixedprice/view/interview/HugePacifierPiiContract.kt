/*
 * Declares a presenter and view pair for a screen that takes a full name, email and phone and then
 * submits a request, with no behaviour of its own. The view side can switch between new-user and
 * existing-user groups, report each field's error with a blank-or-not flag, and run a loading
 * spinner. It can also decide whether a confirm dialog is needed for a given project before
 * submitting.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.interview

import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.mvp.ViewPresenter

interface HugePacifierPiiContract {
    interface Presenter : ViewPresenter {
        fun validatePii(fullName: String, email: String, phone: String)
        fun submitSr(confirmed: Boolean = false)
        fun onPiiShown()
    }

    interface View {
        fun populateTitleText(taskName: String?)
        fun showNewUserGroup()
        fun hideNewUserGroup()
        fun showExistingUserGroup()
        fun hideExistingUserGroup()
        fun populatePii(fullName:String?, email:String?, phone:String?)
        fun showNameValidationError()
        fun showEmailValidationError(isBlank: Boolean)
        fun showPhoneValidationError(isBlank: Boolean)
        fun onValidationSuccess()
        fun showSrSubmitError(throwable: Throwable)
        fun startLoadingSpinner()
        fun stopLoadingSpinner()
        fun goToCcMatchedResults(isNewSr: Boolean)
        fun shouldDisplaySrConfirmSubmitDialog(project: NewProject): Boolean
        fun showConfirmSubmitDialog()
        fun submitSr()
        fun onSrSubmitted()
        fun showOtherError(throwable: Throwable)
    }
}
