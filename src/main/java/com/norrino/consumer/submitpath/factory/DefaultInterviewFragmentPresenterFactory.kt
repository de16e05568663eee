/*
 * Builds the interview presenter by pulling all nine of its collaborators from the ManagerFactory
 * singleton, so a caller only asks for a presenter and never wires dependencies.
 */
package com.norrino.consumer.submitpath.factory

import com.norrino.consumer.submitpath.fragments.InterviewFragmentContract
import com.norrino.consumer.submitpath.presenter.DefaultInterviewFragmentPresenter
import com.norrino.consumer.utility.managerfactory.ManagerFactory

class DefaultInterviewFragmentPresenterFactory: InterviewFragmentPresenterFactory {
    override fun createInterviewFragmentPresenter(): InterviewFragmentContract.Presenter {
        val managerFactory = ManagerFactory.getInstance()
        // Arguments are positional, so reordering them would hand a manager to the wrong
        // constructor parameter.
        return DefaultInterviewFragmentPresenter(
            managerFactory.newProjectManager,
            managerFactory.interviewManager,
            managerFactory.geoRefManager,
            managerFactory.conversionEventManager,
            managerFactory.networkUtility,
            managerFactory.schedulerProvider,
            managerFactory.eventLogger,
            managerFactory.taskManager,
            managerFactory.abandonedCartNotificationManager
        )
    }

}
