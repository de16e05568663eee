/*
 * Room row for one conversation participant. The column names set here are the ones the
 * ParticipantsDao queries use.
 */
package com.obridex.androidmessaging.v2.core.data.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The sid alone is the key, so each sid maps to only one conversation.
 */
@Entity(tableName = "participant")
data class ParticipantEntity(
  @PrimaryKey
  val sid: String,
  val identity: String,
  @ColumnInfo(name = "conversation_sid")
  val conversationSid: String,
  @ColumnInfo(name = "friendly_name")
  val friendlyName: String,
  @ColumnInfo(name = "last_read_message_index")
  val lastReadMessageIndex: Long?,
  @ColumnInfo(name = "last_read_timestamp")
  val lastReadTimestamp: String?,
  @ColumnInfo(name = "is_typing")
  val isTyping: Boolean,
)
