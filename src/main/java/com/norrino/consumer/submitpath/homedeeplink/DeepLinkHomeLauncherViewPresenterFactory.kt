/*
 * A Hilt-constructed factory that holds the logger, property manager and AB test manager, and
 * builds a new DeepLinkHomeLauncherPresenter for the given view on each call.
 */
package com.norrino.consumer.submitpath.homedeeplink

import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import javax.inject.Inject

class DeepLinkHomeLauncherViewPresenterFactory @Inject constructor(
    val eventLogger: EventLogger,
    val appPropertyManager: AppPropertyManager,
    val aBTestManager: ABTestManager
) {
    fun createDeepLinkHomeLauncherViewPresenterFactory(view: DeepLinkHomeLauncherContract.View): DeepLinkHomeLauncherContract.Presenter =
            DeepLinkHomeLauncherPresenter(view, eventLogger, appPropertyManager, aBTestManager)
}
