/*
 * Reads and writes conversation participants in the participant table, keyed by sid. Writes block
 * the caller, while reads return Flows that Room re-emits when the table changes.
 */
package com.obridex.androidmessaging.v2.core.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.obridex.androidmessaging.v2.core.data.cache.entity.ParticipantEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface ParticipantsDao {
  /**
   * A row with the same sid is replaced whole, so this also serves as an update.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertOrReplace(participant: ParticipantEntity)

  @Query("UPDATE participant SET is_typing = :isTyping WHERE sid = :participantSid")
  fun updateIsTyping(participantSid: String, isTyping: Boolean)

  @Query("DELETE FROM  participant WHERE sid = :participantSid")
  fun delete(participantSid: String)

  @Query("SELECT * FROM participant WHERE conversation_sid = :conversationSid ORDER BY friendly_name")
  fun getAllParticipants(conversationSid: String): Flow<List<ParticipantEntity>>

  /**
   * Emits null while no row matches both the conversation sid and the identity.
   */
  @Query("SELECT * FROM participant WHERE conversation_sid = :conversationSid AND identity = :identity")
  fun getParticipantByIdentity(conversationSid: String, identity: String): Flow<ParticipantEntity?>
}
