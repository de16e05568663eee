/*
 * Persists string sets under string keys in a DataStore, with reads taking one snapshot and writes
 * done as read-modify-write edits.
 */
package com.norrino.consumer.projectsredesign.view

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.core.edit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

/**
 * Simple key-value store for Projects
 */
@Singleton
class ProjectStore @Inject constructor(val datastore: DataStore<Preferences>) {

    /**
     * Suspends until the first emitted snapshot and returns it; a missing key gives an empty set.
     */
    suspend fun getSet(key: String): Set<String> {
        val preferences = datastore.data.first()
        return preferences[stringSetPreferencesKey(key)]?.toMutableSet() ?: mutableSetOf()
    }

    /**
     * With the default no-op lambda, a missing key is still stored as an empty set.
     */
    suspend fun update(key: String, function: (MutableSet<String>) -> Unit = {}) {
        datastore.edit { preferences ->
            val set = preferences[stringSetPreferencesKey(key)]?.toMutableSet() ?: mutableSetOf()
            // The lambda mutates a copy, so its changes only persist through the assignment below.
            function(set)
            preferences[stringSetPreferencesKey(key)] = set
        }
    }
}
