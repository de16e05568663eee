/*
 * Gets and caches the client token that authorizes API calls, and signs each outgoing request with
 * a short-lived JWT. getClientInfo looks for a valid token in memory, then in SharedPreferences,
 * and only then calls registerOrUpdateToken. That method either refreshes the token for the stored
 * client id or registers a new random client id along with the keystore's public key. The client
 * id, the token string and the deactivated flag are stored in SharedPreferences, so they outlive
 * the process. Every JWT is built by haJwt with the same header and is passed the client id.
 * Network calls wait with blockingGet, so getClientInfo blocks its caller.
 */
package com.norrino.library.clientidentification

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.obridex.security.HaJwt
import com.obridex.security.Keystore
import com.norrino.library.R
import com.norrino.library.clientidentification.configuration.ClientIdentificationConfiguration
import com.norrino.library.utils.kotlinextensions.sha256
import com.norrino.library.utils.kotlinextensions.toHexString
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.Interceptor
import timber.log.Timber

class ClientIdentificationRepositoryImpl(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val webserviceCreator: ClientIdentificationWebService.Creator,
    private val keystore: Keystore,
    private val haJwt: HaJwt,
    private val apiUserName: String = context.resources.getString(R.string.r_username),
    private val configuration: ClientIdentificationConfiguration,
    private val gatewayProxy: String,
    private val interceptor: Interceptor? = null,
    private val authenticator: Authenticator? = null
) : ClientIdentificationRepository {

  /**
   * In-memory cache of the last token. It is null until a lookup succeeds and is replaced only by
   * getClientInfo or setClientTokenForTesting.
   */
  private var clientToken: ClientToken? = null

  private val jwtHeader: Map<String, String> by lazy { createJwtHeader() }

  /**
   * Computed once on first use, so the affiliate id claim keeps the value the configuration
   * returned at that moment.
   */
  private val affiliateIdClaim by lazy { "affiliateId" to configuration.getAffiliateId() }
  private val apiUserNameClaim by lazy { "apiUserName" to apiUserName }

  @Synchronized
  override fun getClientInfo(): ClientInfo {
    if (!configuration.isEnabled()) {
      Timber.i("API security is disabled")
      return ClientInfo(
          securityDisabled = true
      ) //no token while api security is off, and the interceptors don't log its absence
    } else {
      Timber.i("API security is enabled")
    }

    // Called on a nullable value, so this isValid must accept a null receiver; the configuration's
    // validation flag is passed straight through to it.
    if (clientToken.isValid(configuration.isTokenValidationEnabled())) {
      return ClientInfo(clientToken = clientToken, clientId = clientId)
    }

    // Only the raw apiToken string is persisted, so it is rebuilt into a ClientToken here before
    // being checked.
    val tokenInSharedPrefs = sharedPreferences.getString(TOKEN_KEY, null)
    val clientToken = tokenInSharedPrefs?.let { ClientToken(it) }
    if (clientToken.isValid(configuration.isTokenValidationEnabled())) {
      this.clientToken = clientToken

      return ClientInfo(clientToken = clientToken, clientId = clientId)
    }

    // Reached only when neither the memory cache nor the stored string holds a valid token. If
    // this yields null, nothing is saved and the returned ClientInfo has no token.
    this.clientToken = registerOrUpdateToken()

    this.clientToken?.let { clientToken ->
      sharedPreferences.edit().putString(TOKEN_KEY, clientToken.apiToken).apply()
    }

    return ClientInfo(clientToken = this.clientToken, clientId = clientId)
  }

  @Synchronized
  override fun invalidateToken() {
    // Flags the cached object and deletes the stored string, so the next getClientInfo cannot
    // reload the old token from SharedPreferences.
    clientToken?.isValid = false
    sharedPreferences.edit().remove(TOKEN_KEY).apply()
  }

  @Synchronized
  override fun invalidateRegistration() {
    invalidateToken()
    // Clearing the client id as well sends the next registerOrUpdateToken down the new-client
    // registration branch instead of the refresh branch.
    unRegisterClient()
  }

  @Synchronized
  override fun isClientDeactivated(): Boolean {
    return clientDeactivated
  }

  @Synchronized
  override fun deactivateClient() {
    // Persisted, so the flag outlives the process. Nothing in this class sets it back to false.
    clientDeactivated = true
  }

  /**
   * Builds a new claim set for each request: a fresh random jti, sub set to the stored client id,
   * the affiliate id, and the body hash, HTTP method and URL of this exact request. Returns null
   * when security is off.
   */
  override fun getJwtAuthorization(body: ByteArray, method: String, url: String): String? {
    if(!configuration.isEnabled()) {
      return null
    }

    val map =
        mutableMapOf(
            jtiClaim,
            subClaim,
            affiliateIdClaim,
            bodyClaim(body),
            httpMethodClaim(method),
            urlClaim(url)
        )

    // These claims are added only when the configuration supplies a value.
    configuration.getEntityId()?.let { map.put(ENTITY_ID_KEY, it) }
    configuration.getEntityHash()?.let { map.put(ENTITY_HASH_KEY, it) }

    // Expiry is now plus 15 minutes. For example, a call at 1_000_000 ms gets an expiry of
    // 1_900_000 ms.
    val expiryTime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(JWT_EXPIRE_MINUTES)

    return haJwt
        .generateJWT(
            jwtHeader,
            null,
            Date(expiryTime),
            configuration.getIssuer(),
            map,
            clientId,
            Date()
        )
        .blockingGet()
  }

  /**
   * Backed by SharedPreferences rather than a field, so every read sees the stored value. An empty
   * string means no client is registered.
   */
  private var clientId: String
    @Synchronized
    get() =
        sharedPreferences.getString(CLIENT_ID_KEY, "")
            ?: ""

    @Synchronized
    set(clientId) {
      // An empty id removes the key instead of storing it; the getter reads a missing key back as
      // an empty string.
      if (clientId.isNotEmpty()) {
        sharedPreferences.edit().putString(CLIENT_ID_KEY, clientId).apply()
      } else {
        sharedPreferences.edit().remove(CLIENT_ID_KEY).apply()
      }
    }

  private var clientDeactivated: Boolean
    get() = sharedPreferences.getBoolean(CLIENT_DEACTIVATED_KEY, false)
    set(deactivated) = sharedPreferences.edit().putBoolean(CLIENT_DEACTIVATED_KEY, deactivated)
            .apply()

  /**
   * This returns a new ClientToken either by fetching a new token for an existing client or by
   * registering this client in case it is a new client or the server no longer accepts the old one.
   *
   * @return returns the fetched ClientToken or null
   */
  private fun registerOrUpdateToken(): ClientToken? {

    // A new service instance is created on each call, with the optional interceptor and
    // authenticator.
    val apiService = webserviceCreator.create(context, interceptor, authenticator)


    // If we have an old client, try to fetch a new token
    if (clientId.isNotEmpty()) {
      // Any exception on the refresh path is logged and turned into a null token. This covers
      // re-registration calls and malformed error JSON.
      return try {
        val fetchNewTokenResponse =
            apiService
                .getNewToken(gatewayProxy, generateFetchNewTokenDTO(clientId))
                .blockingGet()

        if (fetchNewTokenResponse.isSuccessful) {
          fetchNewTokenResponse.body()
        } else {
          val errorJSON = fetchNewTokenResponse.errorBody()?.string()

          if (errorJSON != null) {
            val error = Gson().fromJson(errorJSON, ClientIdentificationError::class.java)
            when (error.errorType) {
              // The server rejected the old id, so it is cleared and a new UUID is registered. The
              // new id is saved only on a successful response, so after a failure the next attempt
              // starts a fresh registration.
              ErrorType.CLIENT_NOT_REGISTERED -> {
                unRegisterClient()
                val newClientId = generateClientId()

                val registerClientResponse =
                    apiService
                        .registerClient(gatewayProxy, generateRegisterDTO(newClientId))
                        .blockingGet()

                val clientToken = registerClientResponse.body()

                if (registerClientResponse.isSuccessful) onClientRegistered(newClientId)

                clientToken
              }
              // Recovered the same way as an unregistered client: drop the old id and register a
              // new one.
              ErrorType.INVALID_CLIENT_SIGNATURE -> {
                unRegisterClient()
                val newClientId = generateClientId()

                val registerClientResponse =
                    apiService
                        .registerClient(gatewayProxy, generateRegisterDTO(newClientId))
                        .blockingGet()

                val clientToken = registerClientResponse.body()
                if (registerClientResponse.isSuccessful) onClientRegistered(newClientId)

                clientToken
              }
              ErrorType.CLIENT_DEACTIVATED -> {
                // The deactivation is persisted and no token is returned; callers learn of it
                // through isClientDeactivated.
                deactivateClient()

                null
              }
              else -> {
                null
              }
            }
          } else {
            null
          }
        }
      } catch (e: Throwable) {
        Timber.e(e)

        null
      }
    } else {
      // Register new client
      val newClientId = generateClientId()

      val registerClientResponse =
          apiService.registerClient(gatewayProxy, generateRegisterDTO(newClientId)).blockingGet()

      return if (registerClientResponse.isSuccessful) {
        val clientToken = registerClientResponse.body()
        onClientRegistered(newClientId)

        clientToken
      } else {
        unRegisterClient()

        null
      }
    }
  }

  /**
   * The key is sent as single-line Base64 because NO_WRAP adds no line breaks.
   */
  private fun generateRegisterDTO(clientId: String): RegisterClientDTO {
    val publicKeyBase64 =
        android.util.Base64.encodeToString(keystore.getPublicKey().encoded, android.util.Base64.NO_WRAP)
            ?: ""

    // The registration JWT carries only the apiUserName claim and passes no expiry.
    val jwtToken =
        haJwt
            .generateJWT(
                jwtHeader,
                null,
                null,
                null,
                mapOf(apiUserNameClaim),
                clientId,
                Date()
            )
            .blockingGet()

    return RegisterClientDTO(
        clientId = clientId,
        clientPublicKey = publicKeyBase64,
        requestToken = jwtToken,
        apiUserName = apiUserName
    )
  }

  /**
   * The refresh JWT carries sub and apiUserName and, like the registration JWT, passes no expiry.
   */
  private fun generateFetchNewTokenDTO(clientId: String): FetchNewTokenDTO {

    val map =
        mapOf(
            subClaim,
            apiUserNameClaim
        )

    val jwtToken =
        haJwt
            .generateJWT(jwtHeader, null, null, null, map, clientId, Date())
            .blockingGet()

    return FetchNewTokenDTO(clientId = clientId, requestToken = jwtToken)
  }

  private fun generateClientId(): String = UUID.randomUUID().toString()

  private fun onClientRegistered(clientId: String) {
    this.clientId = clientId
  }

  private fun unRegisterClient() {
    clientId = ""
  }

  /**
   * Hex encoding of the SHA-256 of the raw body bytes; an empty body still yields a hash.
   */
  private fun bodyClaim(body: ByteArray): Pair<String, String> =
      "bodyHash" to body.sha256().toHexString()

  /**
   * A getter rather than a stored value, so each access yields a new random jti.
   */
  private val jtiClaim: Pair<String, String> get() = "jti" to UUID.randomUUID().toString()

  /**
   * Also a getter, so sub always reflects the client id currently stored.
   */
  private val subClaim: Pair<String, String> get() = "sub" to clientId

  private fun httpMethodClaim(method: String): Pair<String, String> = "httpMethod" to method

  private fun urlClaim(url: String): Pair<String, String> = "url" to url

  /**
   * Lets tests seed the in-memory cache directly, bypassing SharedPreferences.
   */
  fun setClientTokenForTesting(clientToken: ClientToken?) {
    this.clientToken = clientToken
  }

  /**
   * The JWT header; jjwt adds the signing algorithm when it signs.
   */
  private fun createJwtHeader(): Map<String, String> = mapOf("typ" to "JWT")

  companion object {
    private const val JWT_EXPIRE_MINUTES = 15L

    // The three keys below are kept in this one private SharedPreferences file.
    private const val SHARED_PREFS_NAME = "CLIENT_IDENTIFICATION_SHARED_PREFS"
    private const val CLIENT_ID_KEY = "CLIENT_ID_KEY"
    private const val TOKEN_KEY = "CLIENT_TOKEN_KEY"
    private const val CLIENT_DEACTIVATED_KEY = "CLIENT_DEACTIVATED_KEY"
    private const val ENTITY_ID_KEY = "entityId"
    private const val ENTITY_HASH_KEY = "entityHash"

    // Used by the factory as the default store, so the repository and the factory open the same
    // file.
    fun getSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
  }
}
