/*
 * Keeps one conversation sid in a preferences DataStore under a single string key, so it can be
 * read back, replaced or removed later. Get, save and clear each suspend on the store and log
 * failures instead of throwing them.
 */
package com.obridex.androidmessaging.v2.core.data.cache

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey

import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog

import javax.inject.Inject

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class ActiveConversationCache @Inject constructor(
  private val dataStore: DataStore<Preferences>
) {
  /**
   * Returns null when no sid is saved or the read fails, and firstOrNull takes one snapshot rather
   * than observing later changes.
   */
  suspend fun get(): String? = dataStore.data
    .catch { e ->
      messagingLog.e(e, "Error reading active conversation sid")
      // Emitting empty preferences lets a read error reach the map step and come out as null
      // instead of an exception.
      emit(emptyPreferences())
    }
    .map { preferences -> preferences[ACTIVE_CONVERSATION_SID_KEY] }
    .catch { e -> messagingLog.e(e, "Error reading active conversation sid") }
    .firstOrNull()

  suspend fun save(conversationSid: String) {
    try {
      dataStore.edit { preferences -> preferences[ACTIVE_CONVERSATION_SID_KEY] = conversationSid }
    } catch (e: Throwable) {
      messagingLog.e(e, "Error writing active conversation sid")
    }
  }

  suspend fun clear() {
    try {
      dataStore.edit { preferences -> preferences.remove(ACTIVE_CONVERSATION_SID_KEY) }
    } catch (e: Throwable) {
      messagingLog.e(e, "Error clearing active conversation sid")
    }
  }

  private companion object {
    val ACTIVE_CONVERSATION_SID_KEY = stringPreferencesKey("active_conversation_sid")
  }
}
