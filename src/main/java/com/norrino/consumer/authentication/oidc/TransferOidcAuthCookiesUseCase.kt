/*
 * Copies the signed-in native session and analytics identity into the Android WebView cookie
 * store. `transfer` returns early when the host already holds a keyCode cookie. Otherwise it gets
 * a fresh access token through the repository callback, posts it to the environment's
 * /oidc/session endpoint, and stores every returned Set-Cookie header on both the host and its
 * root domain. `writeSnowplowCookies` builds Snowplow session and id cookies from the tracker
 * session and a stored creation time, adds the analytics anonymous id, and replays saved web
 * cookies. Both methods run on the IO dispatcher, return thrown errors as a failed Result, and
 * flush the cookie manager last.
 */
package com.norrino.consumer.authentication.oidc

import android.content.Context
import android.webkit.CookieManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import com.segment.analytics.Analytics
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.authentication.AuthWebViewData
import com.norrino.library.env.EnvUtils
import com.norrino.library.utils.DispatcherProvider
import com.snowplowanalytics.snowplow.controller.TrackerController
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class TransferOidcAuthCookiesUseCase(
    private val authenticationRepository: AuthenticationRepository,
    private val okHttpClient: OkHttpClient,
    private val dispatcherProvider: DispatcherProvider,
    private val authWebViewDataStore: DataStore<AuthWebViewData>,
    private val environmentUtils: EnvUtils,
    private val context: Context,
    private val trackerController: TrackerController,
    private val datastore: DataStore<Preferences>,
    private val oidcHost: String,
    private val cookieManagerFactory: () -> CookieManager
) {
    /**
     * Matches a Domain attribute case-insensitively up to the next semicolon, so the attribute can
     * be swapped while the other attributes stay unchanged.
     */
    private val domainRegex = Regex("""(?i)Domain=[^;]*""")

    suspend fun transfer(host: String): Result<Unit> =
        withContext(dispatcherProvider.io) {
            kotlin.runCatching {
                val cookieManager = cookieManagerFactory()
                // Root domain of the host; cookies are also set on it.
                val domain = Regex("(angi\\..*)").find(host)?.groupValues?.get(1) ?: "belnomex.com"
                // check cookies already present
                val cookies = cookieManager.getCookie("https://${host}")
                // This is a substring test on the whole cookie string, so any cookie whose name or
                // value contains keyCode counts as already present.
                if (cookies?.contains("keyCode") == true) {
                    // cookies already present
                    return@runCatching
                }
                // no cookies found, transfer native login cookies to webview
                val accessToken = suspendCoroutine<String?> { continuation ->
                    authenticationRepository.performWithRefreshTokens { accessToken, _, error ->
                        if (error != null) {
                            // The repository error is rethrown at the suspension point, where
                            // runCatching turns it into a failed Result.
                            continuation.resumeWithException(error)
                        } else {
                            // A null token passes through here and then fails the non-null
                            // assertion after the block, which also ends as a failed Result.
                            continuation.resume(accessToken)
                        }
                    }
                }!!
                val apiHost = environmentUtils.getApiHost(context)
                // This local value hides the constructor's oidcHost. Any API host other than dev
                // or staging maps to match.belnomex.com.
                val oidcHost = when {
                    apiHost.contains("api.dev.angi.cloud") -> "site.dev.angi.cloud"
                    apiHost.contains("api.staging.angi.cloud") -> "site.staging.angi.cloud"
                    else -> "match.belnomex.com"
                }
                val endpointString = "https://${oidcHost}/oidc/session"

                // OkHttp requires a body for POST, so a zero-length body with no media type is
                // sent.
                val emptyBody = ByteArray(0).toRequestBody(null, 0, 0)
                val request = Request.Builder()
                    .url(endpointString)
                    .addHeader("Authorization", "Bearer $accessToken")
                    .post(emptyBody)
                    .build()
                // newBuilder().build() creates a client that keeps the injected client's
                // configuration.
                val call = okHttpClient.newBuilder().build().newCall(request)
                // use closes the response body even when a throw below leaves the block.
                call.execute().use { response ->
                if (!response.isSuccessful) {
                    // When the status message is empty, the numeric code is used instead; a 401
                    // with no message gives "401".
                    throw IllegalArgumentException("${response.message.ifEmpty { response.code }}")
                }
                // headers() returns every Set-Cookie value, one entry per cookie.
                val cookieHeaders = response.headers("Set-Cookie")
                if (cookieHeaders.isEmpty()) {
                    throw IllegalArgumentException("OIDC auth cookies must be present")
                }
                cookieHeaders.forEach {
                    cookieManager.setCookie("https://${host}", it)
                    cookieManager.setCookie(
                        "https://${domain}",
                        if (domainRegex.containsMatchIn(it)) it.replace(domainRegex, "Domain=.${domain}")
                        else "$it; Domain=.${domain}"
                    )
                }
                }
                // flush writes the in-memory cookies to persistent storage, so a WebView created
                // later sees them.
                cookieManager.flush()
            }
        }

    suspend fun writeSnowplowCookies(host: String): Result<Unit> =
        withContext(dispatcherProvider.io) {
            kotlin.runCatching {
                val cookieManager = cookieManagerFactory()
                val webUserData = authWebViewDataStore.data.first()
                val domain = Regex("(angi\\..*)").find(host)?.groupValues?.get(1) ?: "belnomex.com"
                val cookieUrl = "https://$domain"
                // The trailing slash is part of the hashed input, so it changes the suffix.
                val suffix = getSnowplowCookieSuffix("$domain/")
                // Snowplow session cookie expires 30 minutes from now
                val calendar = Calendar.getInstance().apply {
                    this.add(Calendar.MINUTE, 30)
                }
                val expirationDate = calendar.time
                // Locale.US keeps English day and month names, and GMT matches the time zone that
                // the Expires attribute uses.
                val simpleDateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)
                simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
                val expiresFormatted = simpleDateFormat.format(expirationDate)
                cookieManager.setCookie(
                    cookieUrl,
                    "snplses.$suffix=*; Domain=.belnomex.com; Expires=$expiresFormatted; SameSite=Lax"
                )
                // set session cookie for native
                val userId = trackerController.session?.userId
                // A missing key yields 0L here, so the fallback on the next line applies only when
                // the flow ends without emitting.
                val userSessionTimestamp = datastore.data.map { preferences ->
                    preferences[longPreferencesKey("trackerCreationDateTime")] ?: 0L
                }.firstOrNull()
                val sessionTimestampMillis = userSessionTimestamp ?: System.currentTimeMillis()
                // If there is no tracker session, these values become the literal text null in the
                // cookie below.
                val sessionIndex = trackerController.session?.sessionIndex
                val firstEventTimestamp = System.currentTimeMillis()
                val currentTimestampMillis = System.currentTimeMillis()
                val sessionId = trackerController.session?.sessionId
                // The value joins six dot-separated fields in this order: user id, session start,
                // session index, first event time, current time and session id.
                cookieManager.setCookie(
                    cookieUrl,
                    "snplid.$suffix=$userId.$sessionTimestampMillis.$sessionIndex.$firstEventTimestamp.$currentTimestampMillis.$sessionId; Domain=.belnomex.com"
                )
                val analyticsTraits = Analytics.with(context).analyticsContext.traits()
                val anonymousId = analyticsTraits.anonymousId()
                cookieManager.setCookie(cookieUrl, "ajs_anonymous_id=$anonymousId; Domain=.belnomex.com")
                // Saved cookies are set under the constructor's oidcHost, not under a host chosen
                // from the environment.
                webUserData.cookies.forEach { cookie ->
                    cookieManager.setCookie(oidcHost, cookie)
                }
                cookieManager.flush()
            }
        }

    @Throws(NoSuchAlgorithmException::class)
    private fun getSnowplowCookieSuffix(domain: String): String {
        // The algorithm name is fixed, so the declared NoSuchAlgorithmException is thrown only if
        // the runtime lacks SHA-1.
        val md = MessageDigest.getInstance("SHA-1")
        val messageDigest = md.digest((domain).toByteArray())
        var cookieSuffix = ""
        for (i in messageDigest.indices) {
            // Each digest byte becomes two uppercase hex digits.
            cookieSuffix += String.format("%02X", messageDigest[i])
        }
        // Keeps the first four hex characters in lowercase; a digest starting 0x1A 0x2B gives
        // "1a2b".
        return cookieSuffix.slice(0..3).lowercase()
    }
}
