package com.norrino.notificationcenter.model

/**
 * A conversation with a pro that holds messages the consumer hasn't read: the pro's id and the
 * text of the last message.
 */
data class UnreadMessageNotification(val proId: String, val message: String)
