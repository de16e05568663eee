/*
 * Provides a single Preferences DataStore for feature-specific test settings. Consumers must ask
 * for it with the matching @Named qualifier. The constant
 * TestPreferenceNames.FEATURE_SPECIFIC_PREFS serves both as that qualifier and as the backing file
 * name, so the two stay in step.
 */
package com.norrino.consumer.dagger.testsettings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.norrino.library.utils.DispatcherProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object TestPreferencesModule {

    @Provides
    @Named(TestPreferenceNames.FEATURE_SPECIFIC_PREFS)
    @Singleton
    fun provideMyProsTestPreferencesDataStore(
        @ApplicationContext appContext: Context,
        dispatcherProvider: DispatcherProvider,
    ): DataStore<Preferences> {
        // The scope runs DataStore's background work on the IO dispatcher. SupervisorJob stops one
        // failed child job from cancelling the scope, and the scope is never cancelled here, so it
        // lives as long as the process.
        return PreferenceDataStoreFactory.create(
            scope = CoroutineScope(dispatcherProvider.io + SupervisorJob()),
            produceFile = { appContext.preferencesDataStoreFile(TestPreferenceNames.FEATURE_SPECIFIC_PREFS) }
        )
    }
}
