/*
 * Provides the authentication and HTTP plumbing: AppAuth configuration and AuthorizationService
 * for browser-based sign-in, the interceptors that attach auth and client-identification data, the
 * two interceptor configurations built from them, the OkHttp framework that takes those
 * configurations, and a Ktor client for Keycloak calls. Dagger builds these in dependency order:
 * interceptors first, then configurations, then ConsumerOKHttp3Framework. @Singleton providers
 * make the interceptors and configurations shared within their component. Providing
 * Retrofit2InterceptorConfiguration also registers it on Retrofit2InterceptorManager, so that
 * registration happens only once something first requests the binding.
 */
package com.norrino.consumer.dagger.authentication

import android.content.Context

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.authentication.oidc.KeycloakService
import com.norrino.consumer.authentication.oidc.KeycloakServiceInterface
import com.norrino.consumer.authentication.oidc.KeycloakUtils
import com.norrino.consumer.authentication.oidc.KeycloakUtilsInterface
import com.norrino.consumer.retrofit.Retrofit2InterceptorConfiguration
import com.norrino.consumer.retrofit.auth.ConsumerAuthInterceptor
import com.norrino.consumer.retrofit.auth.ConsumerAuthenticator
import com.norrino.consumer.retrofit.auth.ConsumerOKHttp3Framework
import com.norrino.consumer.retrofit.auth.Retrofit2AuthEntityInterceptorConfiguration
import com.norrino.consumer.webservice.utils.AuthEntityInterceptor
import com.norrino.library.clientidentification.ClientIdentification2Interceptor
import com.norrino.library.clientidentification.ClientIdentificationRepositoryFactory
import com.norrino.library.logging.EventLogger
import com.norrino.library.webservice.interceptor.retrofit2.Retrofit2InterceptorManager

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import io.ktor.client.HttpClient
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging

import javax.inject.Named
import javax.inject.Singleton

import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationService
import net.openid.appauth.browser.BrowserAllowList
import net.openid.appauth.browser.VersionedBrowserMatcher

import timber.log.Timber

@Module
internal class AuthenticationModule {
    @Provides
    fun provideAppAuthConfiguration(): AppAuthConfiguration {
        // Limits AppAuth to Chrome and Samsung custom tabs for the authorization request; other
        // installed browsers are not used.
        val browserAllowList = BrowserAllowList(
            VersionedBrowserMatcher.CHROME_CUSTOM_TAB,
            VersionedBrowserMatcher.SAMSUNG_CUSTOM_TAB
        )
        return AppAuthConfiguration.Builder()
            .setBrowserMatcher(browserAllowList)
            .build()
    }

    /**
     * Unscoped, so each injection builds a new AuthorizationService, and AppAuth expects each
     * instance to be disposed by its owner. Using the application context keeps it from holding an
     * activity.
     */
    @Provides
    fun provideAuthorizationService(
        @ApplicationContext context: Context,
        clientConfiguration: AppAuthConfiguration
    ): AuthorizationService = AuthorizationService(context,clientConfiguration)

    @Provides
    @Singleton
    fun provideConsumerAuthInterceptor(
        authenticationRepository: AuthenticationRepository,
        eventLogger: EventLogger
    ): ConsumerAuthInterceptor = ConsumerAuthInterceptor(
        authenticationRepository,
        eventLogger
    )

    @Provides
    @Singleton
    fun provideAuthEntityInterceptor(
        authenticationRepository: AuthenticationRepository
    ): AuthEntityInterceptor = AuthEntityInterceptor(authenticationRepository)

    @Provides
    @Singleton
    fun provideClientIdentificationInterceptor(
        eventLogger: EventLogger,
    ): ClientIdentification2Interceptor =
        ClientIdentification2Interceptor.getInstance(
            ClientIdentificationRepositoryFactory.getInstance(),
            eventLogger
        )

    @Provides
    @Singleton
    fun provideRetrofit2InterceptorConfiguration(
        eventLogger: EventLogger,
        consumerAuthInterceptor: ConsumerAuthInterceptor
    ): Retrofit2InterceptorConfiguration {
        val config =  Retrofit2InterceptorConfiguration(
            eventLogger,
            consumerAuthInterceptor
        )
        // Side effect: registers this configuration on the manager returned by getInstance(null),
        // so code reading interceptors from the manager instead of through injection sees them
        // only after this provider has run.
        Retrofit2InterceptorManager.getInstance(null).setInterceptorConfiguration(config)
        return config
    }

    @Provides
    @Singleton
    fun provideRetrofit2AuthEntityInterceptorConfiguration(
        authEntityInterceptor: AuthEntityInterceptor,
        consumerAuthInterceptor: ConsumerAuthInterceptor,
        clientIdentification2Interceptor: ClientIdentification2Interceptor
    ): Retrofit2AuthEntityInterceptorConfiguration {
        // Constructor order differs from the parameter order: client identification comes before
        // the consumer auth interceptor.
        return Retrofit2AuthEntityInterceptorConfiguration(
            authEntityInterceptor,
            clientIdentification2Interceptor,
            consumerAuthInterceptor
        )
    }

    @Provides
    @Singleton
    fun provideConsumerOKHttp3Framework(
        config: Retrofit2InterceptorConfiguration,
        authEntityConfig: Retrofit2AuthEntityInterceptorConfiguration,
        consumerAuthenticator: ConsumerAuthenticator,
    ): ConsumerOKHttp3Framework {
        return ConsumerOKHttp3Framework(
            config,
            authEntityConfig,
            null
        )
    }

    /**
     * Unscoped, so every injection creates a separate HttpClient with its own cookie store; the
     * qualifier string equals KEYCLOAK_HTTP_CLIENT.
     */
    @Provides
    @Named("auth_keycloak_client")
    fun provideKeycloakHttpClient(): HttpClient {
        val client = HttpClient {
            // Stores cookies from responses and sends them on later requests made by the same
            // client instance.
            install(HttpCookies)
            install(Logging) {
                // Routes Ktor log lines to Timber at debug priority, so they appear only where a
                // Timber tree is planted.
                logger = object : Logger {
                    override fun log(message: String) {
                        Timber.d(message)
                    }
                }
                // Headers and bodies carry tokens, so only request lines and status are logged
                level = LogLevel.INFO
            }
        }
        return client
    }

    @Provides
    fun bindKeycloakService(impl: KeycloakService): KeycloakServiceInterface
    {
        return impl
    }
    @Provides
    fun provideKeycloakUtils(impl: KeycloakUtils): KeycloakUtilsInterface {
        return impl
    }

    companion object {
         /**
          * Must stay equal to the qualifier on provideKeycloakHttpClient so lookups by this
          * constant resolve to that client.
          */
         const val KEYCLOAK_HTTP_CLIENT = "auth_keycloak_client"
    }
}
