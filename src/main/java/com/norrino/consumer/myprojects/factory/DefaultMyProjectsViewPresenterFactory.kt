/*
 * Builds a My Projects presenter for a given view, taking almost every collaborator from the
 * shared ManagerFactory instance. Presenters made by this factory share those managers and
 * repositories, while each one gets its own scheduler provider.
 */
package com.norrino.consumer.myprojects.factory

import com.norrino.consumer.myprojects.DefaultMyProjectsViewPresenter
import com.norrino.consumer.myprojects.MyProjectsView
import com.norrino.consumer.myprojects.MyProjectsViewPresenter
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.utils.DefaultSchedulerProvider

class DefaultMyProjectsViewPresenterFactory: MyProjectsViewPresenterFactory {
    override fun createMyProjectsViewPresenter(view: MyProjectsView): MyProjectsViewPresenter {
        // The factory instance is looked up on each call, and every dependency below except the
        // scheduler provider is read from it.
        val managerFactory = ManagerFactory.getInstance()
        return DefaultMyProjectsViewPresenter(
            view = view,
            ratingAndReviewManager = managerFactory.ratingAndReviewManager,
            serviceRequestResultsManager = managerFactory.serviceRequestResultsManager,
            eventLogger = managerFactory.eventLogger,
            networkUtility = managerFactory.networkUtility,
            authenticationRepository = managerFactory.authenticationRepository,
            schedulerProvider = DefaultSchedulerProvider(),
            myProjectsFilterRepository = managerFactory.myProjectsFilterRepository,
            payProRepository = managerFactory.payProRepository,
            appPropertyManager = managerFactory.appPropertyManager,
            updateSrStatusRepository = managerFactory.updateSrStatusRepository,
            notificationCenterRepository = managerFactory.notificationCenterRepository
        )
    }
}
