/*
 * Holds a channel's fields and checks its member count.
 */
package com.obridex.androidmessaging.model

data class WebserviceChannelDto(
    val sid: String,
    val attributes: String,
    val friendlyName: String,
    val uniqueName: String,
    val messagesCount: Long,
    val membersCount: Int
) {
    /**
     * Two or more members pass, so 2 gives true and 1 or 0 give false.
     */
    fun hasCorrectMemberCount() = membersCount >= 2
}
