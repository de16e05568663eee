/*
 * Declares how scrolly interview presenters are created. Holder.instance starts as the default
 * factory, is mutable, and returns whichever factory was last assigned.
 */
package com.norrino.consumer.submitpath.scrolly

import com.norrino.consumer.entity.CategoryTreeQuestionElement

interface ScrollyPathPresenterFactory {

    fun createScrollyInterviewPresenter(view: CategoryTreeQuestionElement): ScrollyInterviewContract.Presenter

    companion object Holder {
        var instance: ScrollyPathPresenterFactory = DefaultScrollyPathPresenterFactory()
    }
}
