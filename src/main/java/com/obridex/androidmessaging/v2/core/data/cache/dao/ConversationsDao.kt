/*
 * Declares the conversation table's SQL as a Room DAO: writes take a conversation sid and change
 * at most one row, and reads return flows that query again whenever the table changes. Each row
 * carries one consumer_id and one pro_id, and the list and unread-total queries filter on one of
 * them.
 */
package com.obridex.androidmessaging.v2.core.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.obridex.androidmessaging.v2.core.data.cache.entity.ConversationEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface ConversationsDao {
  /**
   * IGNORE leaves an existing row with the same sid untouched, so insert never refreshes a stored
   * conversation; its fields change only through the update queries below.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  fun insert(conversationEntity: ConversationEntity)

  @Query("UPDATE conversation SET participants_count = :participantsCount WHERE sid = :sid")
  fun updateParticipantCount(sid: String, participantsCount: Long)

  @Query("UPDATE conversation SET messages_count = :messagesCount WHERE sid = :sid")
  fun updateMessagesCount(sid: String, messagesCount: Long)

  @Query("UPDATE conversation SET unread_messages_count = :unreadMessagesCount WHERE sid = :sid")
  fun updateUnreadMessagesCount(sid: String, unreadMessagesCount: Long)

  @Query("UPDATE conversation SET last_message_text = :lastMessageText, last_message_send_status = :lastMessageSendStatus, last_message_date = :lastMessageDate WHERE sid = :sid")
  fun updateLastMessage(sid: String, lastMessageText: String, lastMessageSendStatus: Int, lastMessageDate: Long)

  @Query("DELETE FROM conversation WHERE sid = :sid")
  fun delete(sid: String)

  @Query("SELECT * FROM conversation WHERE sid = :sid")
  fun getConversation(sid: String): Flow<ConversationEntity?>

  @Query("SELECT * FROM conversation WHERE consumer_id = :consumerId AND pro_id = :proId")
  fun getConversation(consumerId: String, proId: String): Flow<ConversationEntity?>

  /**
   * Ascending by last_message_date, so the conversation whose last message is oldest comes first
   * and the most recent one last.
   */
  @Query("SELECT * FROM conversation WHERE consumer_id = :consumerId ORDER BY last_message_date ASC")
  fun getConsumerConversations(consumerId: String): Flow<List<ConversationEntity>>

  @Query("SELECT * FROM conversation WHERE pro_id = :proId ORDER BY last_message_date ASC")
  fun getProConversations(proId: String): Flow<List<ConversationEntity>>

  /**
   * SUM over no rows gives NULL, so COALESCE makes a consumer with no conversations come out as 0
   * instead of a null the Int flow cannot hold.
   */
  @Query("SELECT COALESCE(SUM(unread_messages_count), 0) FROM conversation WHERE consumer_id = :consumerId")
  fun getConsumerTotalUnreadMessagesCount(consumerId: String): Flow<Int>

  @Query("SELECT COALESCE(SUM(unread_messages_count), 0) FROM conversation WHERE pro_id = :proId")
  fun getProTotalUnreadMessagesCount(proId: String): Flow<Int>
}
