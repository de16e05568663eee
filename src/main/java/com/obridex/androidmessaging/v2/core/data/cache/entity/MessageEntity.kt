package com.obridex.androidmessaging.v2.core.data.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A message of a conversation. An outgoing message is stored before it is sent, under its uuid with
 * an empty sid and index -1; the send result then fills in sid, index and status.
 */
@Entity(tableName = "messages", primaryKeys = ["sid", "uuid"])
data class MessageEntity(
  val sid: String,
  val uuid: String,
  val conversationSid: String,
  val participantSid: String?,
  val type: Int,
  val author: String,
  val date: Long,
  val bodyText: String?,
  @ColumnInfo(name = "idx")
  val index: Long,
  val attributes: String,
  val direction: Int,
  val sendStatus: Int,
  val mediaFilename: String? = null,
  val mediaType: String? = null,
  val mediaUploadUri: String? = null,
)
