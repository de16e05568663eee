/*
 * Provides storage for the singleton component. Every DAO comes from one shared
 * HAConsumerDatabase. Three DataStores hold settings preferences, the OpenID AuthState, and auth
 * web view data, and both auth serializers are built with a CryptoManager. Each provider is
 * Singleton, which DataStore relies on, because two active instances on the same file in one
 * process fail when they read or write.
 */
package com.norrino.consumer.dagger

import android.content.Context

import androidx.datastore.dataStoreFile
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences

import com.norrino.consumer.authentication.AuthDataStore
import com.norrino.consumer.authentication.AuthStateSerializer
import com.norrino.consumer.authentication.AuthWebViewData
import com.norrino.consumer.authentication.AuthWebViewDataSerializer
import com.norrino.consumer.authentication.CryptoManager
import com.norrino.consumer.myprojects.data.MyProjectsDao
import com.norrino.consumer.persistence.HAConsumerDatabase
import com.norrino.consumer.persistence.dao.ConsumerDAO
import com.norrino.consumer.persistence.dao.ServiceRequestDAO
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchProjectDetailsDao
import com.norrino.library.utils.DispatcherProvider

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

import net.openid.appauth.AuthState

@Module
@InstallIn(SingletonComponent::class)
object DataModule {

    /**
     * Each DAO provider only delegates to the injected database, so all four DAOs work against the
     * same database instance.
     */
    @Provides
    @Singleton
    fun provideCombinedMatchProjectDao(haConsumerDatabase: HAConsumerDatabase): CombinedMatchProjectDetailsDao {
        return haConsumerDatabase.combinedMatchProjectDao()
    }

    @Provides
    @Singleton
    fun provideMyProjectsDao(haConsumerDatabase: HAConsumerDatabase): MyProjectsDao {
        return haConsumerDatabase.myProjectsDao()
    }

    @Provides
    @Singleton
    fun provideServiceRequestDao(haConsumerDatabase: HAConsumerDatabase): ServiceRequestDAO {
        return haConsumerDatabase.serviceRequestDao()
    }

    @Provides
    @Singleton
    fun provideConsumerDao(haConsumerDatabase: HAConsumerDatabase): ConsumerDAO {
        return haConsumerDatabase.consumerDao()
    }

    @Provides
    @Singleton
    fun provideDatastoreModule(
        @ApplicationContext appContext: Context,
        dispatcherProvider: DispatcherProvider
    ): DataStore<Preferences> {
        // The store runs its IO in its own scope on the IO dispatcher. The SupervisorJob keeps one
        // failed child job from cancelling the store's scope. The file resolves to
        // settings.preferences_pb in the app's datastore directory.
        return PreferenceDataStoreFactory.create(
            scope = CoroutineScope(dispatcherProvider.io + SupervisorJob()),
            produceFile = { appContext.preferencesDataStoreFile("settings") }
        )
    }

    /**
     * Each serializer builds its own new CryptoManager rather than sharing one instance.
     */
    @Provides
    @Singleton
    fun provideSerializer(): AuthStateSerializer = AuthStateSerializer(CryptoManager())

    @Provides
    @Singleton
    fun provideSecureDataStore(
        @ApplicationContext appContext: Context,
        dispatcherProvider: DispatcherProvider,
        serializer: AuthStateSerializer
    ): DataStore<AuthState> {
        // The file is resolved once, when this provider runs, and the lambda returns that same
        // File. The web view store instead resolves its file inside produceFile.
        val file = appContext.dataStoreFile("authState.pb")
        // AuthState goes through the app's AuthDataStore class, which receives the dispatcher
        // provider rather than a prebuilt scope.
        return AuthDataStore(
            dataStoreFileProducer = { file },
            serializer = serializer,
            dispatcherProvider = dispatcherProvider
        )
    }

    @Provides
    @Singleton
    fun provideAuthWebViewDataSerializer(): AuthWebViewDataSerializer = AuthWebViewDataSerializer(CryptoManager())

    @Provides
    @Singleton
    fun provideAuthWebViewDataStore(
        @ApplicationContext appContext: Context,
        dispatcherProvider: DispatcherProvider,
        serializer: AuthWebViewDataSerializer
    ): DataStore<AuthWebViewData> {
        // This store is built directly with the library factory and has its own IO scope with a
        // SupervisorJob, the same setup as the preferences store.
        return DataStoreFactory.create(
            serializer = serializer,
            scope = CoroutineScope(dispatcherProvider.io + SupervisorJob()),
            produceFile = { appContext.dataStoreFile("authWebViewData.pb") }
        )
    }
}
