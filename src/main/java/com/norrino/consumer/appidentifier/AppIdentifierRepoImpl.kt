/*
 * Supplies a per-installation identifier kept in a Preferences DataStore. getInstallationId reads
 * the stored value and, when the key is absent, creates an uppercase random UUID, saves it through
 * setInstallationId and returns it, so later calls read the saved value back.
 */
package com.norrino.consumer.appidentifier

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import java.util.UUID

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class AppIdentifierRepoImpl(
    private val dataStore: DataStore<Preferences>,
    private val coroutineContext: CoroutineContext
) : AppIdentifierRepo {

    companion object {
        const val INSTALLATION_ID_KEY = "installationIdKey"
    }

    /**
     * Takes only the first emitted Preferences, so the generate-and-save branch runs at most once
     * per call.
     */
    override suspend fun getInstallationId(): String =
        dataStore.data.map { preferences->
            preferences[stringPreferencesKey(INSTALLATION_ID_KEY)] ?: run {
                UUID.randomUUID().toString().uppercase().also { uuid ->
                    setInstallationId(uuid)
                }
            }
        }.flowOn(coroutineContext)
            .firstOrNull().orEmpty()

    private suspend fun setInstallationId(installationId: String) {
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey(INSTALLATION_ID_KEY)] = installationId
        }
    }
}
