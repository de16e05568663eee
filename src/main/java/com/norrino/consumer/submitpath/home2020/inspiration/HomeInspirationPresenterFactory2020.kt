package com.norrino.consumer.submitpath.home2020.inspiration

import com.norrino.consumer.utility.managerfactory.ManagerFactory

interface HomeInspirationPresenterFactory2020 {
    companion object {
        /**
         * Mutable so that another factory can be assigned in place of Default.
         */
        var instance: HomeInspirationPresenterFactory2020 = Default()
    }

    fun createPresenter(view: HomeInspirationView2020, hugeZipCode: String?, inspirationItem2020: InspirationItem2020): HomeInspirationPresenter2020

    class Default : HomeInspirationPresenterFactory2020 {
        override fun createPresenter(view: HomeInspirationView2020, hugeZipCode: String?, inspirationItem2020: InspirationItem2020): HomeInspirationPresenter2020 {
            val eventLogger = ManagerFactory.instance.eventLogger
            val conversionEventManager = ManagerFactory.instance.conversionEventManager
            val newProjectManager = ManagerFactory.instance.newProjectManager
            val consumer = ManagerFactory.instance.consumerManager.cachedConsumer
            // The cached consumer's primary zip takes priority. The zip passed in is used only
            // when no consumer is cached or that consumer's primary zip is null. For example, a
            // null consumer with a passed zip of "12345" gives "12345".
            val zipCode: String? = consumer?.primaryZip ?: hugeZipCode
            return HomeInspirationPresenter2020.Default(view,eventLogger,conversionEventManager,newProjectManager,zipCode,inspirationItem2020)
        }
    }
}
