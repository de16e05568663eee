package com.norrino.consumer.submitpath.scrolly

import com.norrino.consumer.entity.CategoryTreeQuestionElement
import com.norrino.consumer.utility.managerfactory.ManagerFactory

class DefaultScrollyPathPresenterFactory : ScrollyPathPresenterFactory {

    override fun createScrollyInterviewPresenter(view: CategoryTreeQuestionElement): ScrollyInterviewContract.Presenter {
        // Dependencies are read from ManagerFactory.getInstance() each time a presenter is
        // created.
        with(ManagerFactory.getInstance()) {
            return ScrollyInterviewPresenter(
                view,
                newProjectManager,
                bestMatchManager,
                aBTestManager,
                eventLogger,
                schedulerProvider
            )
        }
    }
}
