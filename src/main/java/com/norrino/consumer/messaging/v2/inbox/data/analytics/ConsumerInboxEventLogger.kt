/*
 * Forwards inbox and contacts-list analytics from the messaging module's InboxEventLogger
 * interface to the app's EventLogger as named events, some with attribute maps. The other user's
 * id is sent under the "SPID" key. Page-load events merge the caller's params with a fixed page
 * name, the elapsed time and the deep-link EPID when one exists.
 */
package com.norrino.consumer.messaging.v2.inbox.data.analytics

import com.obridex.androidmessaging.v2.core.data.model.MessagingUser
import com.obridex.androidmessaging.v2.inbox.data.analytics.InboxEventLogger
import com.norrino.consumer.DeepLinkEpid
import com.norrino.library.logging.EventLogger

class ConsumerInboxEventLogger(private val logger: EventLogger): InboxEventLogger {
    override fun logContactsListItemTapped(currentUser: MessagingUser, otherUserId: String) {
        logger.event("Pro Contacts List_Select Pro", mapOf("SPID" to otherUserId))
    }

    override fun logContactsListSearch() {
        logger.event("Pro Contacts List_Search")
    }

    override fun logInboxViewMessage(isNew: Boolean, otherUserId: String) {
        logger.event("Inbox_View Message", mapOf(
            "isNewMessage" to isNew,
            "SPID" to otherUserId
        ))
    }

    override fun logOtherUserNameBlank() {
        logger.event("Inbox_Blank Pro Name")
    }

    override fun logPageLoad(elapsedTime: Long, params: Map<String, Any>?) {
        // Copies params into a new mutable map, so the caller's map is never changed; null params
        // leave only the fixed keys added below.
        val paramsAndPageNameMap = mutableMapOf<String, Any>()
            .apply {
                if (params != null) {
                    putAll(params)
                }
            }

        // These keys are set after the copy, so they override the same keys in params; for
        // example, a passed "pageName" of "X" is logged as "Inbox".
        paramsAndPageNameMap["pageName"] = "Inbox"
        paramsAndPageNameMap["elapsedTime"] = elapsedTime

        val deepLinkEpid = DeepLinkEpid.getDeepLinkEpid()
        // EPID is added only when a deep-link EPID is present, so page loads without one carry no
        // EPID key.
        if (deepLinkEpid != null) {
            paramsAndPageNameMap["EPID"] = deepLinkEpid
        }

        logger.event("Page Load", paramsAndPageNameMap)
    }

}
