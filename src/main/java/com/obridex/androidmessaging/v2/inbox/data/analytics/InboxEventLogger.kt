/*
 * Inbox analytics hooks on top of PageLoadLogger; InboxViewModel calls them on search, taps,
 * opened conversations and blank names.
 */
package com.obridex.androidmessaging.v2.inbox.data.analytics

import com.obridex.androidmessaging.v2.core.data.analytics.PageLoadLogger
import com.obridex.androidmessaging.v2.core.data.model.MessagingUser

/**
 * The host app's logger for inbox events.
 */
interface InboxEventLogger : PageLoadLogger {
    fun logContactsListItemTapped(currentUser: MessagingUser, otherUserId: String)

    fun logContactsListSearch()

    /**
     * isNew is true when the tap comes from the compose list.
     */
    fun logInboxViewMessage(isNew: Boolean, otherUserId: String)

    fun logOtherUserNameBlank()
}
