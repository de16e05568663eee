package com.norrino.consumer.submitpath.fragments.pacifier

import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.utility.managerfactory.ManagerFactory

class PacifierPresenterFactoryImpl : PacifierPresenterFactory {

    override fun createPacifierPresenter(
        view: PacifierContract.View,
        categoryId: Long,
        description: String,
        authenticationEntity: AuthenticationEntity?,
        cachedEntityId: String?
    ): PacifierContract.Presenter {
        val managerFactory = ManagerFactory.getInstance()
        // Every collaborator comes from ManagerFactory.getInstance(). Only view, categoryId,
        // description, authenticationEntity and cachedEntityId come from the caller, and the
        // nullable ones pass through as given.
        return PacifierPresenter(
            ManagerFactory.getInstance().eventLogger,
            view,
            categoryId,
            description,
            managerFactory.categoryManager,
            managerFactory.schedulerProvider,
            authenticationEntity,
            cachedEntityId,
            managerFactory.authenticationRepository,
            managerFactory.newProjectManager,
            managerFactory.rxConsumerManager
        )
    }
}
