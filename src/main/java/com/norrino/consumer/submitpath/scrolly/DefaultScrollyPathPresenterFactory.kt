/*
 * Builds the scrolly interview presenter from the shared ManagerFactory singleton. The managers
 * are passed by position, so their order must match the ScrollyInterviewPresenter constructor. The
 * view argument is not used during construction.
 */
package com.norrino.consumer.submitpath.scrolly

import com.norrino.consumer.entity.CategoryTreeQuestionElement
import com.norrino.consumer.logging.SRInterviewCardLogger
import com.norrino.consumer.utility.managerfactory.ManagerFactory

class DefaultScrollyPathPresenterFactory : ScrollyPathPresenterFactory {

    override fun createScrollyInterviewPresenter(view: CategoryTreeQuestionElement): ScrollyInterviewContract.Presenter {
        // Dependencies are read from ManagerFactory.getInstance() each time a presenter is
        // created. The category tree reaches the presenter through onViewCreated.
        with(ManagerFactory.getInstance()) {
            // A new SRInterviewCardLogger is made for each presenter, from the same factory's
            // event logger, consumer, session, project, authentication and load-time managers.
            return ScrollyInterviewPresenter(
                newProjectManager,
                eventLogger,
                authenticationRepository,
                savedProjectRepository,
                schedulerProvider,
                bestMatchManager,
                aBTestManager,
                interviewManager,
                membershipRepository,
                directToBookNowManager,
                SRInterviewCardLogger(eventLogger, consumerManager, sessionManager, newProjectManager, authenticationRepository, loadTimeLogger),
                appPropertyManager
            )
        }
    }
}
