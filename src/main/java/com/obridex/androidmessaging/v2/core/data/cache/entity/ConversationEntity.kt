/*
 * Maps one row of the conversations table, keyed by the conversation sid, with summary fields such
 * as the last message details and message counts.
 */
package com.obridex.androidmessaging.v2.core.data.cache.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A second row with the same sid conflicts on both the primary key and this unique index.
 */
@Entity(tableName = "conversations", indices = [Index(value = ["sid"], unique = true)])
data class ConversationEntity(
  @PrimaryKey
  val sid: String,
  val consumerId: String,
  val proId: String,
  val attributes: String,
  val uniqueName: String,
  val dateUpdated: Long,
  val dateCreated: Long,
  val lastMessageDate: Long,
  val lastMessageText: String,
  val lastMessageSendStatus: Int,
  val createdBy: String,
  val participantsCount: Long,
  val messagesCount: Long,
  val unreadMessagesCount: Long
)
