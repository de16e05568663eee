package com.obridex.androidmessaging.v2.core.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Queries in the NG Messaging SDK can be done using two different sets of parameters.
 * You can use either the Conversation Sid, or the consumer ID and pro ID.
 */
sealed class ConversationQueryParams : Parcelable {

    /**
     * Specifies a Twilio Chat Conversation Sid to fetch.
     */
    @Parcelize
    data class ConversationSid(val sid: String) : ConversationQueryParams()

    /**
     * Specifies a Twilio Conversation based on the IDs of the Consumer and Pro.
     */
    @Parcelize
    data class UserIds(val consumerId: String, val proId: String) : ConversationQueryParams()
}
