/*
 * Declares the closed set of message thread events, each carrying its payload, such as an Intent
 * or a saved file's Uri and name; being sealed, a when over it can be exhaustive.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.state

import android.content.Intent
import android.net.Uri

sealed interface MessageThreadEvent {
    data class NavigateToLink(val intent: Intent) : MessageThreadEvent
    data class NavigateToProjectDetails(val srOid: String) : MessageThreadEvent
    data class NavigateToMediaGallery(val selectedMessageIndex: Long) : MessageThreadEvent
    data class SavedMedia(val uri: Uri, val filename: String) : MessageThreadEvent
    data class SharedMedia(val intent: Intent) : MessageThreadEvent
    /**
     * Carries no data, so one shared object serves every emission.
     */
    object CopiedMessage : MessageThreadEvent
}
