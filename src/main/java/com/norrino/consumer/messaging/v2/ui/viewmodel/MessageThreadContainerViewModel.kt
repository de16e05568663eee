/*
 * Sends message thread analytics through the injected EventLogger, one logger call per method, and
 * keeps no state of its own.
 */
package com.norrino.consumer.messaging.v2.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.norrino.consumer.DeepLinkEpid
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.library.logging.EventLogger
import javax.inject.Inject

class MessageThreadContainerViewModel @Inject constructor(
    private val logger: EventLogger
) : ViewModel() {

    fun logProProfileTapped() {
        logger.itemTappedEvent("View Pro Profile", "Message Thread")
    }

    /**
     * SPID is always put, even when null, while EPID is added only when a deep link epid exists;
     * for example spId "7" with no epid gives {SPID=7}.
     */
    fun logPage(spId: String?) {
        logger.onPageView(
            "Message Thread",
            mutableMapOf<String, String?>().apply {
                put("SPID", spId)
                DeepLinkEpid.getDeepLinkEpid()?.let {
                    put("EPID", it)
                }
            }.toMutableMap()
        )
    }

    fun logFromDeepLink(epId: String) {
        logger.event(
            "Message Thread_Deep Link Entry",
            mapOf(
                "EPID" to epId
            )
        )
    }

    fun logProPhoneCallCtaTapped() {
        logger.itemTappedEvent("Call CTA clicked", "Message Thread")
    }
}
