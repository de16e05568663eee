package com.obridex.androidmessaging.v2.core.data.model

import java.io.Serializable

/**
 * Analytics context that travels with a prefilled text message (TextMessageArg) into the send events.
 */
class TextMessageMetadata : Serializable
