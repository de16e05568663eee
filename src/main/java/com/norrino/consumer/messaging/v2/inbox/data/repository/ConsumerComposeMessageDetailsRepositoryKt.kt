/*
 * Converts a compose lead from the mobile BFF service into the messaging module's
 * ComposeMessageDetails, applied to each item of the compose repository's lead list.
 */
@file:JvmName("ConsumerComposeMessageDetailsRepositoryKt")

package com.norrino.consumer.messaging.v2.inbox.data.repository

import com.obridex.androidmessaging.v2.inbox.data.compose.ComposeMessageDetails
import com.obridex.androidmessaging.v2.inbox.data.compose.LeadType
import com.norrino.consumer.webservice.bff.InboxComposeDTO

fun InboxComposeDTO.toComposeMessageDetails(): ComposeMessageDetails {
    // A null lead type counts as "HA" and maps to ObriDex, while any unrecognised code becomes
    // Handy; null names and descriptions become empty strings.
    return ComposeMessageDetails(
        otherUserId = this.spId.toString(),
        otherUserName = this.businessName ?: "",
        taskDescription = this.taskDescription ?: "",
        leadType = when (this.leadType ?: "HA") {
            "AL" -> LeadType.AngiesList
            "HA" -> LeadType.ObriDex
            else -> LeadType.Handy
        },
        otherUserPhoto = null
    )
}
