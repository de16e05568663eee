/*
 * Builds URN strings for homeowners, conversations and pros from raw ids.
 */
package com.norrino.consumer.messaging.v2.domain.urn

import com.obridex.androidmessaging.v2.core.data.isAlPro
import com.obridex.androidmessaging.v2.core.data.isHandyPro

fun Long.toHomeownerUrn(): String =
    "urn:angi:homeowner-profile:leads:$this"

fun String.toConversationUrn(): String =
    "urn:angi:communication:twilio-conversation:$this"

/**
 * isAlPro is checked before isHandyPro, and both "al_" and "hy_" are stripped whichever type is
 * chosen.
 */
fun String.toProUrn(): String =
    "urn:angi:business-profile:${
        when {
            this.isAlPro() -> "ads"
            this.isHandyPro() -> "services"
            else -> "leads"
        }
    }:${removePrefix("al_").removePrefix("hy_")}"
