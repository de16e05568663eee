package com.norrino.consumer.events

import com.norrino.consumer.mixpanel.MixpanelManager
import com.norrino.library.logging.LoggerExtension
import javax.inject.Inject

/**
 * Sends the app's events and page views to Mixpanel, each tracked by its name with its parameters.
 */
class MixPanelLoggerExtension @Inject constructor(private val manager: MixpanelManager) : LoggerExtension {
    override fun event(event: String?, parameters: Map<String, Any>?) = manager.trackMap(event, parameters)

    override fun page(page: String?, parameters: Map<String, Any>?) = manager.trackMap(page, parameters)

    override fun startTimedEvent(event: String) = manager.timeEvent(event)
}
