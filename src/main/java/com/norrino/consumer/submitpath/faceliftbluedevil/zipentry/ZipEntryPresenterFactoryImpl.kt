/*
 * Default factory: builds a ZipEntryPresenter from the managers held by the shared ManagerFactory,
 * passing the view and deep link EPID straight through.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.zipentry

import com.norrino.consumer.utility.managerfactory.ManagerFactory

class ZipEntryPresenterFactoryImpl: ZipEntryPresenterFactory {
  override fun createZipEntryPresenter(view: ZipEntryContract.View, deepLinkEpid: String?): ZipEntryContract.Presenter {
    val managerFactory = ManagerFactory.instance
    // The arguments are positional, so their order must match the constructor. The
    // bestMatchManager fills the presubmitBronzeManager parameter.
    return ZipEntryPresenter(view, deepLinkEpid, managerFactory.geoRefManager, managerFactory.schedulerProvider,
        managerFactory.newProjectManager, managerFactory.networkUtility, managerFactory.eventLogger,
        managerFactory.categoryManager, managerFactory.bestMatchManager, managerFactory.authenticationRepository)
  }
}
