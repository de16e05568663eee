/*
 * Declares the Room database for the conversation, message and participant tables at schema
 * version 1, with one DAO accessor per table. Room generates the DAO implementations from the
 * abstract methods, and the Factory companion opens the database on a named file.
 */
package com.obridex.androidmessaging.v2.core.data.cache

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.obridex.androidmessaging.v2.core.data.cache.dao.ConversationsDao
import com.obridex.androidmessaging.v2.core.data.cache.dao.MessagesDao
import com.obridex.androidmessaging.v2.core.data.cache.dao.ParticipantsDao
import com.obridex.androidmessaging.v2.core.data.cache.entity.ConversationEntity
import com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity
import com.obridex.androidmessaging.v2.core.data.cache.entity.ParticipantEntity

@Database(
  entities = [
    ConversationEntity::class,
    MessageEntity::class,
    ParticipantEntity::class
  ],
  version = 1,
)
abstract class AngiMessagingDatabase : RoomDatabase() {
  abstract fun conversationsDao(): ConversationsDao
  abstract fun messagesDao(): MessagesDao
  abstract fun participantsDao(): ParticipantsDao

  companion object Factory {
    const val ROOM_DB_NAME = "angi-messaging-db"

    /**
     * Each call builds a new database object, so callers that need one shared instance must keep
     * the result.
     */
    fun create(context: Context): AngiMessagingDatabase =
      Room.databaseBuilder(context, AngiMessagingDatabase::class.java, ROOM_DB_NAME).build()
  }
}
