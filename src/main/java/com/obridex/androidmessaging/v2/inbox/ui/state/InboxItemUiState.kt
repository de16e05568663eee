/*
 * Holds the display data for one inbox row, including a subtitle with loading and hidden flags and
 * a click action. Equality and hashing are written by hand, so rows with the same content match
 * even when their click lambdas differ.
 */
package com.obridex.androidmessaging.v2.inbox.ui.state

import com.obridex.androidmessaging.v2.core.ui.Avatar
import kotlin.random.Random

data class InboxItemUiState(
    val sId: String,
    val title: String,
    val subtitle: SubtitleUiState,
    val body: String,
    val time: String,
    val unreadCount: Int,
    val avatarIcon: Avatar,
    val clickListener: () -> Unit
) {
    val hasUnread: Boolean get() = unreadCount > 0

    // The click listener takes no part in equality.
    override fun equals(other: Any?): Boolean =
        other is InboxItemUiState &&
            other.sId == sId &&
            other.title == title &&
            other.subtitle == subtitle &&
            other.body == body &&
            other.time == time &&
            other.unreadCount == unreadCount &&
            other.avatarIcon == avatarIcon

    /**
     * Mixes the fields with the multiplier 31 and skips the click listener, as equals does.
     * hasUnread follows from unreadCount, so equal rows still hash alike.
     */
    override fun hashCode(): Int {
        var result = sId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + unreadCount
        result = 31 * result + avatarIcon.hashCode()
        result = 31 * result + hasUnread.hashCode()
        return result
    }

    /**
     * A default placeholder is 20 to 34 spaces long, and that length takes part in the generated
     * equality.
     */
    data class SubtitleUiState(
        val text: String = "",
        val placeholderText: String = " ".repeat(Random.nextInt(20, 35)),
        val isLoading: Boolean = false,
        val isGone: Boolean = false,
    )
}
