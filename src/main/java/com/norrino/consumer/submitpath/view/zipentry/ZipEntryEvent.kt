/*
 * One-shot messages that the zip view model sends to the fragment: where to navigate, which error
 * to show, a zip to put in the field, and hiding the progress view.
 */
package com.norrino.consumer.submitpath.view.zipentry

import androidx.annotation.StringRes
import com.norrino.consumer.entity.CategoryTreeQuestionElement

sealed class ZipEntryEvent {
    object NavigateToPreSubmitBronze : ZipEntryEvent()
    object NavigateToSubmitError : ZipEntryEvent()
    object NavigateToTaskInterview : ZipEntryEvent()
    /**
     * clearBackstack tells the fragment whether to pop the new-project graph's back stack before
     * it opens the interview.
     */
    data class NavigateToScrollyInterviewFromZipEntry(val categoryTree: CategoryTreeQuestionElement, val clearBackstack: Boolean) : ZipEntryEvent()
    object ShowNetworkError : ZipEntryEvent()
    object NavigateDirectToAddress : ZipEntryEvent()
    data class ShowErrorState(@StringRes val errorTextId: Int) : ZipEntryEvent()
    data class SetZipToEditText(val zipCode: String) : ZipEntryEvent()
    object HideProgressView : ZipEntryEvent()
}
