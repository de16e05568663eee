/*
 * Builds a PacifierPresenter by passing collaborators from ManagerFactory to its constructor in a
 * fixed positional order. Each call also creates a new SRInterviewCardLogger from six of those
 * managers. Nothing is cached here, so every call returns a new presenter and a new logger.
 */
package com.norrino.consumer.submitpath.fragments.pacifier

import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.logging.SRInterviewCardLogger
import com.norrino.consumer.utility.managerfactory.ManagerFactory

class PacifierPresenterFactoryImpl : PacifierPresenterFactory {

    /**
     * The presenter's constructor takes its collaborators by position, so reordering the arguments
     * below changes which manager fills which slot.
     */
    override fun createPacifierPresenter(
        view: PacifierContract.View,
        categoryId: Long,
        description: String,
        authenticationEntity: AuthenticationEntity?,
        cachedEntityId: String?
    ): PacifierContract.Presenter {
        // The instance is read once into a local, so every collaborator and the logger come from
        // the same factory object.
        val managerFactory = ManagerFactory.getInstance()
        // Every collaborator comes from ManagerFactory.getInstance(). The view, category id and
        // description reach the presenter through onViewCreated, and the presenter reads the
        // authentication entity from the repository itself.
        return PacifierPresenter(
            managerFactory.categoryManager,
            managerFactory.schedulerProvider,
            managerFactory.authenticationRepository,
            managerFactory.newProjectManager,
            managerFactory.consumerManager,
            managerFactory.rxConsumerManager,
            managerFactory.savedProjectRepository,
            SRInterviewCardLogger(managerFactory.eventLogger, managerFactory.consumerManager, managerFactory.sessionManager,
                managerFactory.newProjectManager, managerFactory.authenticationRepository, managerFactory.loadTimeLogger),
            managerFactory.appPropertyManager
        )
    }
}
