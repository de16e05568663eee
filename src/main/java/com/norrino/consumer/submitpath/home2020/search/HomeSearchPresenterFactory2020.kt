/*
 * Builds the search presenter for a given view and takes each dependency from
 * ManagerFactory.instance at the moment of creation.
 */
package com.norrino.consumer.submitpath.home2020.search

import com.norrino.consumer.utility.managerfactory.ManagerFactory

interface HomeSearchPresenterFactory2020 {

  fun createPresenter(view: HomeSearchView2020): HomeSearchPresenter2020

  class Default: HomeSearchPresenterFactory2020 {
    override fun createPresenter(view: HomeSearchView2020): HomeSearchPresenter2020 {
      // Each call returns a new presenter, and no presenter is cached.
      return HomeSearchPresenter2020.Default(
        view = view,
        eventLogger = ManagerFactory.instance.eventLogger,
        schedulerProvider = ManagerFactory.instance.schedulerProvider,
        webServiceLogic = ManagerFactory.instance.newProjectWebserviceLogic,
        conversionEventManager = ManagerFactory.instance.conversionEventManager,
        newProjectManager = ManagerFactory.instance.newProjectManager,
        popularCategoriesListBuilder = ManagerFactory.instance.popularCategoriesListBuilder
      )
    }
  }

  companion object {
    /**
     * Declared as a mutable var, so callers can swap in another factory before presenters are
     * created; it defaults to Default.
     */
    var instance: HomeSearchPresenterFactory2020 = Default()
  }
}
