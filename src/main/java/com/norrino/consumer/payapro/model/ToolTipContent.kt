package com.norrino.consumer.payapro.model

import java.io.Serializable

/** The title and text of the pop-up that an invoice line's info button opens. */
data class ToolTipContent(
    val title: String,
    val message: String
) : Serializable
