/*
 * Takes a view, a raw deep-link string and a flag that gates open-event logging.
 */
package com.norrino.consumer.costguide.presenter

import com.norrino.consumer.costguide.view.CostGuideDeepLinkLauncherView

interface CostGuideDeepLinkLauncherPresenter {
    fun onViewCreated(view: CostGuideDeepLinkLauncherView, data: String?, reportOpenEventName: Boolean)
}
