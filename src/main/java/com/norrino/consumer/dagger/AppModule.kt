/*
 * Binds the application-wide Context, the AssetManager and the AppIdentifierRepo in the
 * application component. The AssetManager is read from the application-qualified context, and the
 * repository is built from the preferences DataStore plus the IO dispatcher. None of these methods
 * is scoped, so each request calls the method again.
 */
package com.norrino.consumer.dagger

import android.app.Application
import android.content.Context
import android.content.res.AssetManager

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import com.norrino.consumer.appidentifier.AppIdentifierRepo
import com.norrino.consumer.appidentifier.AppIdentifierRepoImpl
import com.norrino.library.utils.DispatcherProvider

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * The application's context (unqualified, for classes that ask for a plain Context), its assets and
 * the installation id store.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * The unqualified binding: any plain Context request receives application.applicationContext.
     */
    @Provides
    fun provideContext(application: Application): Context = application.applicationContext

    @Provides
    fun provideAssetManager(@ApplicationContext context: Context): AssetManager = context.assets

    /**
     * Only the io dispatcher reaches the repository, and a new AppIdentifierRepoImpl is built on
     * each call.
     */
    @Provides
    fun provideAppIdentifierRepo(
        dataStore: DataStore<Preferences>,
        dispatcherProvider: DispatcherProvider
    ): AppIdentifierRepo = AppIdentifierRepoImpl(dataStore, dispatcherProvider.io)
}
