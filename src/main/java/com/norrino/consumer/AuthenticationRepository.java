/*
 * Declares the authentication contract: login state as flows, OIDC magic-link sign-in and
 * configuration, updates of the auth state from token or authorization responses, logout, and
 * checks of access level and authentication kind. The one default method, the no-argument logout,
 * delegates to logout(false).
 */
package com.norrino.consumer;

import android.net.Uri;

import com.norrino.consumer.entity.AccessLevel;
import com.norrino.consumer.entity.AuthenticationEntity;
import com.norrino.consumer.entity.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.TokenResponse;

/**
 * Declared in Java so that Kotlin callers may read its getters both as properties
 * (cachedAuthEntity, accessLevel, ...) and as calls (getCachedAuthEntity(), ...), as the app does.
 */
public interface AuthenticationRepository {

    SharedFlow<Boolean> getUserLoginState();

    Flow<AuthenticationEntity> getAuthenticationEntityWithOidcMagicLink(Uri magicLink);

    Flow<AuthorizationServiceConfiguration> getOidcConfiguration();

    /**
     * Clears the cached value of the Flow {@link #getOidcConfiguration()}
     */
    void invalidateOidcConfigurationCache();

    void saveAuthenticationEntity(AuthenticationEntity authEntity);

    /**
     * Takes the result of a token exchange; the overload below takes an authorization response
     * instead.
     */
    void updateAuthState(TokenResponse tokenResponse, AuthorizationException authorizationException);

    void updateAuthState(AuthorizationResponse authorizationResponse, AuthorizationException authorizationException);

    void setAuthEntity(AuthenticationEntity authEntity);

    /**
     * The ? super bounds let a Kotlin lambda typed on String, String and Exception be passed.
     */
    void performWithRefreshTokens(Function3<? super String, ? super String, ? super Exception, Unit> lambda);

    void logout(boolean fromUser);

    /**
     * Passes fromUser as false.
     */
    default void logout() {
        logout(false);
    }

    void clearSharedPreferences(boolean fromUser);

    boolean isSoftAuthenticated();

    boolean isHardAuthenticated();

    boolean isAccessLevelHard();

    boolean isLoggedIn();

    StateFlow<Boolean> isLoggedInFlow();

    AccessLevel getAccessLevel();

    AuthenticationEntity getCachedAuthEntity();

    /**
     * @deprecated Use ConsumerManager#getCachedConsumer
     */
    @Deprecated
    Consumer getConsumer();

    /**
     * @deprecated Use ConsumerManager#getCachedConsumer
     */
    @Deprecated
    void setConsumer(Consumer consumer);

    boolean isCommAuthenticated();

    boolean isALMigratedUserHash();

    long getCachedEntityIdAsLong();

    /**
     * A StateFlow always holds a current value, so collectors get the cached entity at once.
     */
    StateFlow<AuthenticationEntity> getCachedAuthEntityFlow();

    void login(AuthenticationEntity authEntity);

    boolean canShowPersonalInformation();

    /**
     * A class nested in an interface is implicitly public and static; this one only holds a
     * constant.
     */
    abstract class Constants {
        public static final String MIGRATED_AL_USER_HASH = "MigratedALUserHashConstant";
    }
}
