/*
 * Gives the app one preferences DataStore, marked with the ForceLogoutDataStore qualifier, kept in
 * its own file and run on the I/O dispatcher.
 */
package com.norrino.consumer.forcelogout

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

import com.norrino.library.utils.DispatcherProvider

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
class ForceLogoutModule {

    /**
     * Singleton scope matters because DataStore allows only one active instance per file, and a
     * second one would fail.
     */
    @Provides
    @Singleton
    @ForceLogoutDataStore
    fun providesForceLogoutDataStore(
        dispatcherProvider: DispatcherProvider,
        @ApplicationContext appContext: Context)
    : DataStore<Preferences> {
        // SupervisorJob stops one failed write from cancelling the store's scope.
        return PreferenceDataStoreFactory.create(
            scope = CoroutineScope(dispatcherProvider.io + SupervisorJob()),
            produceFile = { appContext.preferencesDataStoreFile("forcelogout") }
        )
    }

}
