/*
 * Keeps per-test boolean overrides in an injected preferences DataStore, each stored under the
 * test key with split_override_ in front. Saving, clearing and reading one override all build the
 * same prefixed key, so they agree on where a value lives. Clearing all experiments removes only
 * prefixed entries and leaves other preferences in that store alone.
 */
package com.norrino.consumer.abtesting

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

@Singleton
class SplitManager @Inject constructor(
    @Named("TestPreferences_Feature_Specific")
    private val dataStore: DataStore<Preferences>
) {

    /**
     * Shared by every method; changing it strands overrides already saved under the old prefix.
     */
    private val overrideKeyPrefix = "split_override_"

    suspend fun saveOverride(testKey: String, enabled: Boolean) {
        dataStore.edit { preferences ->
            preferences[booleanPreferencesKey(overrideKeyPrefix + testKey)] = enabled
        }
    }

    suspend fun clearOverride(testKey: String) {
        dataStore.edit { preferences ->
            preferences.remove(booleanPreferencesKey(overrideKeyPrefix + testKey))
        }
    }

    suspend fun getOverride(testKey: String): Boolean? {
        val key = booleanPreferencesKey(overrideKeyPrefix + testKey)
        // Reads one current snapshot; returns null when no override was saved for this key.
        return dataStore.data.first()[key]
    }

    suspend fun clearAllExperiments() {
        dataStore.edit { preferences ->
            val experimentKeys = preferences.asMap().keys.filter {
                it.name.startsWith(overrideKeyPrefix)
            }
            experimentKeys.forEach { preferences.remove(it) }
        }
    }
}
