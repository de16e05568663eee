package com.norrino.consumer.submitpath.categorychildlist

import com.norrino.consumer.utility.managerfactory.ManagerFactory

internal class CategoryChildListPresenterFactoryImpl {
    /**
     * Every collaborator comes from ManagerFactory.instance, read once per call. The presenter
     * reads the category from the current project.
     */
    fun createCategoryChildListPresenter(): CategoryChildListContract.Presenter =
            ManagerFactory.instance.let { manager ->
                CategoryChildListPresenter(
                        manager.newProjectManager,
                        manager.categoryManager,
                        manager.schedulerProvider,
                        manager.conversionEventManager,
                        manager.eventLogger)
            }
}
