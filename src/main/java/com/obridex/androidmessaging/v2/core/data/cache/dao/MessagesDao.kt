package com.obridex.androidmessaging.v2.core.data.cache.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface MessagesDao {
  @Query("SELECT * FROM messages WHERE sid = :sid")
  fun getMessageBySid(sid: String): Flow<MessageEntity?>

  @Query("SELECT * FROM messages WHERE uuid = :uuid")
  fun getMessageByUuid(uuid: String): Flow<MessageEntity?>

  @Query("SELECT * FROM messages WHERE uuid = :uuid")
  fun getMessageByUuidSynchronously(uuid: String): MessageEntity?

  @Query("SELECT * FROM messages WHERE conversationSid = :conversationSid ORDER BY idx DESC")
  fun getMessagesSorted(conversationSid: String): Flow<List<MessageEntity>?>

  /**
   * Returns the row with the highest idx, or null for a conversation with no messages. It runs
   * synchronously, so it must be called off the main thread.
   */
  @Query("SELECT * FROM messages WHERE conversationSid = :conversationSid ORDER BY idx DESC LIMIT 1")
  fun getLastMessage(conversationSid: String): MessageEntity?

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertOrReplace(message: MessageEntity)

  /**
   * REPLACE deletes any row that clashes on a key and inserts the new one, so none of the old
   * row's values survive.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertOrReplace(messages: List<MessageEntity>)

  /**
   * An empty uuid always takes the insert path. A matching uuid keeps every other stored column
   * and overwrites only sid, sendStatus and idx.
   */
  fun updateByUuidOrInsert(message: MessageEntity) {
    // Check first if it already exists as a record with uuid
    val messageWithUuid = message.uuid.isNotEmpty() && getMessageByUuidSynchronously(message.uuid) != null

    if (messageWithUuid) {
      // There is already a message with the same uuid,
      // update its sid, send status and index so that further updates are handled by sid
      updateByUuid(sid = message.sid, uuid = message.uuid, sendStatus = message.sendStatus, index = message.index)
    } else {
      // It is a totally new record
      // Insert it in database
      insertOrReplace(message)
    }
  }


  @Query("UPDATE messages SET sendStatus = :sendStatus WHERE uuid = :uuid")
  fun updateMessageStatus(uuid: String, sendStatus: Int)

  /**
   * The column is named idx while the parameter is index.
   */
  @Query("UPDATE messages SET sid = :sid, sendStatus = :sendStatus, idx = :index WHERE uuid = :uuid")
  fun updateByUuid(sid: String, uuid: String, sendStatus: Int, index: Long)

  @Delete
  fun delete(message: MessageEntity)
}
