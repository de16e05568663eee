/*
 * Creates ZIP entry presenters through a process-wide factory in Holder.instance, which tests can
 * replace through the restricted setter.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.zipentry

import androidx.annotation.VisibleForTesting

interface ZipEntryPresenterFactory {
  object Holder {
    var instance: ZipEntryPresenterFactory = ZipEntryPresenterFactoryImpl()
        @VisibleForTesting set
  }

  fun createZipEntryPresenter(view: ZipEntryContract.View, deepLinkEpid: String?): ZipEntryContract.Presenter
}
