/*
 * Builds the popular-projects presenter by pulling its dependencies from ManagerFactory.instance,
 * so callers supply only the view, the category and a fallback zip code.
 */
package com.norrino.consumer.submitpath.home2020.popularprojects

import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceCategory
import com.norrino.consumer.utility.managerfactory.ManagerFactory

interface HomePopularProjectsPresenterFactory2020 {

    fun createPresenter(view: HomePopularProjectsView2020,
                        category: FixedPriceCategory,
                        hugeZipCode: String?): HomePopularProjectsPresenter2020

    class Default: HomePopularProjectsPresenterFactory2020 {
        override fun createPresenter(view: HomePopularProjectsView2020, category: FixedPriceCategory, hugeZipCode: String?): HomePopularProjectsPresenter2020 {

            val eventLogger = ManagerFactory.instance.eventLogger
            val schedulerProvider = ManagerFactory.instance.schedulerProvider
            val hugeFixedPriceCategoryRepository = ManagerFactory.instance.hugeFixedPriceCategoryRepository
            val conversionEventManager = ManagerFactory.instance.conversionEventManager
            val newProjectManager = ManagerFactory.instance.newProjectManager
            val cachedConsumer = ManagerFactory.instance.consumerManager.cachedConsumer

            // The cached consumer's primary zip takes priority. hugeZipCode is used only when no
            // consumer is cached or its primaryZip is null, and it may itself be null.
            val zip = cachedConsumer?.primaryZip ?: hugeZipCode

            return  HomePopularProjectsPresenter2020.Default(
                view,
                eventLogger,
                schedulerProvider,
                category,
                hugeFixedPriceCategoryRepository,
                conversionEventManager,
                newProjectManager,
                zip)

        }

    }

    companion object {
        /**
         * Mutable, so any code can swap in another factory, and every caller that goes through
         * instance then gets the replacement.
         */
        var instance: HomePopularProjectsPresenterFactory2020 = Default()
    }

}
