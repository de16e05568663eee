/*
 * Wires OIDC setup into the app-wide component. One binding reads the login host from EnvUtils
 * under the name auth_keycloak_host. The other builds TransferOidcAuthCookiesUseCase from that
 * host plus the repository, HTTP client, dispatchers, both data stores, tracker and context.
 * Neither binding is scoped, so each injection of the use case rebuilds it and reads the host
 * again.
 */
package com.norrino.consumer.dagger

import android.content.Context
import android.webkit.CookieManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.authentication.AuthWebViewData
import com.norrino.consumer.authentication.oidc.OidcConstants
import com.norrino.consumer.authentication.oidc.TransferOidcAuthCookiesUseCase
import com.norrino.library.env.EnvUtils
import com.norrino.library.utils.DispatcherProvider
import com.snowplowanalytics.snowplow.controller.TrackerController
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import okhttp3.OkHttpClient

/**
 * Declared as an object, so its provider methods run on the one instance and its factories need no
 * module argument.
 */
@Module
@InstallIn(SingletonComponent::class)
object OidcModule {

    /**
     * Not scoped: the host is read again on each request, so a changed test host is picked up.
     */
    @Provides
    @Named("auth_keycloak_host")
    fun provideOidcHost(@ApplicationContext context: Context): String =
        EnvUtils.getSpecificApiHost(context, OidcConstants.HOST_IDENTIFIER)

    /**
     * The trailing lambda defers CookieManager.getInstance() until the use case calls it, instead
     * of fetching the manager while the graph is built.
     */
    @Provides
    fun provideTransferOidcAuthCookiesUseCase(
        authenticationRepository: AuthenticationRepository,
        okHttpClient: OkHttpClient,
        dispatcherProvider: DispatcherProvider,
        authWebViewDataStore: DataStore<AuthWebViewData>,
        environmentUtils: EnvUtils,
        @ApplicationContext context: Context,
        trackerController: TrackerController,
        datastore: DataStore<Preferences>,
        @Named("auth_keycloak_host") oidcHost: String,
    ): TransferOidcAuthCookiesUseCase = TransferOidcAuthCookiesUseCase(
        authenticationRepository, okHttpClient, dispatcherProvider, authWebViewDataStore,
        environmentUtils, context, trackerController, datastore, oidcHost
    ) { CookieManager.getInstance() }
}
