package com.norrino.consumer

import android.net.Uri

import com.norrino.consumer.entity.AccessLevel
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.entity.Consumer

import kotlin.ReplaceWith

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenResponse

interface AuthenticationRepository {

    /**
     * A SharedFlow holds no current value to read, so collectors see only emissions made while
     * they are subscribed, plus any replay.
     */
    val userLoginState: SharedFlow<Boolean>
    fun getAuthenticationEntityWithOidcMagicLink(magicLink: Uri): Flow<AuthenticationEntity>

    val oidcConfiguration: Flow<@JvmSuppressWildcards AuthorizationServiceConfiguration>

    /**
     * Clears the cached value of the Flow [oidcConfiguration]
     */
    fun invalidateOidcConfigurationCache()

    fun saveAuthenticationEntity(authEntity: AuthenticationEntity)
    fun updateAuthState(tokenResponse: TokenResponse?, authorizationException: AuthorizationException?)
    fun updateAuthState(authorizationResponse: AuthorizationResponse?, authorizationException: AuthorizationException?)
    fun setAuthEntity(authEntity: AuthenticationEntity)
    fun performWithRefreshTokens(lambda: (String?, String?, Exception?) -> Unit)
    /**
     * Implementations inherit this default and cannot declare their own, so a plain logout()
     * always passes false.
     */
    fun logout(fromUser: Boolean = false)
    fun clearSharedPreferences(fromUser: Boolean)
    fun isSoftAuthenticated(): Boolean
    fun isHardAuthenticated(): Boolean
    fun isAccessLevelHard(): Boolean
    fun isLoggedIn(): Boolean
    fun isLoggedInFlow(): StateFlow<Boolean>
    fun getAccessLevel(): AccessLevel
    fun getCachedAuthEntity(): AuthenticationEntity

    /**
     * The IDE quick-fix inserts this replacement expression and adds the listed import.
     */
    @Deprecated(
        "Use ConsumerManager#getCachedConsumer",
        ReplaceWith(
            "ConsumerManger#getCachedConsumer()",
            "com.norrino.consumer.consumermanager.model.ConsumerManager"
        )
    )
    var consumer: Consumer
    fun isCommAuthenticated(): Boolean
    fun isALMigratedUserHash(): Boolean
    fun getCachedEntityIdAsLong(): Long
    fun getCachedAuthEntityFlow(): StateFlow<AuthenticationEntity?>
    fun login(authEntity: AuthenticationEntity)
    fun canShowPersonalInformation(): Boolean

    /**
     * The class is abstract, so it is never instantiated and only carries the constant, read as
     * AuthenticationRepository.Constants.MIGRATED_AL_USER_HASH.
     */
    abstract class Constants {
        companion object {
            const val MIGRATED_AL_USER_HASH = "MigratedALUserHashConstant"
        }
    }
}
