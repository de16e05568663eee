package com.norrino.consumer.submitpath.categorychildlist

import com.norrino.consumer.entity.Category
import com.norrino.consumer.utility.managerfactory.ManagerFactory

internal class CategoryChildListPresenterFactoryImpl : CategoryChildListPresenterFactory {
    /**
     * Every collaborator comes from ManagerFactory.instance, read once per call. Only the category
     * differs between presenters.
     */
    override fun createCategoryChildListPresenter(category: Category): CategoryChildListContract.Presenter =
            ManagerFactory.instance.let { manager ->
                CategoryChildListPresenter(
                        category,
                        manager.newProjectManager,
                        manager.categoryManager,
                        manager.schedulerProvider,
                        manager.conversionEventManager,
                        manager.bestMatchManager,
                        manager.eventLogger)
            }
}
