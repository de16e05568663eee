/*
 * Reads app version data from the package manager, logging any failure and returning -1 or an
 * empty string instead. Keeps the test host, HTTPS flag and network logging flag in one private
 * preferences file, and builds the API base URL from that host or the default, with a scheme
 * chosen by the HTTPS flag. Hosts are saved with their scheme, so changing the flag through
 * setUsingHttps rewrites the default stored host to match. Also caches the carrier name for the
 * life of the process, checks connectivity with an optional dialog, and checks whether any
 * activity answers an intent.
 */
package com.norrino.library.env

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import com.norrino.library.utils.DialogUtils
import java.net.URLEncoder
import timber.log.Timber

/**
 * Utility methods for getting the environment. Namely application version and network state.
 */
object EnvUtils {
    private const val PREFIX_HTTP = "http://"
    private const val PREFIX_HTTPS = "https://"

    const val TEST_SETTINGS_PREFS = "testSettingsData"
    const val TEST_SETTINGS_KEY_HTTPS = "TEST_SETTINGS_KEY_HTTPS"
    const val TEST_SETTINGS_KEY_HOST = "host"
    /**
     * Only ever written as true here, and removing a host leaves it set.
     */
    private const val TEST_SETTINGS_KEY_USER_SET_HOST = "user_set_host"
    private const val TEST_SETTINGS_KEY_LOGGING_ENABLED = "logging_enabled"

    /**
     * Fallback host whenever no non-empty host is stored under the requested identifier.
     */
    const val API_HOST = "api.app-backend.example"
    /**
     * Filled on the first getCarrier call and reused afterwards, even when that call stored ""
     * after a failure.
     */
    private var CARRIER: String? = null

    private fun getPrefs(context: Context) = context.getSharedPreferences(TEST_SETTINGS_PREFS, Context.MODE_PRIVATE)

    @Deprecated(
        message = "int version code not being supported soon",
        replaceWith = ReplaceWith(expression = "getLongVersionCode(context)"),
        level = DeprecationLevel.WARNING
    )
    @JvmStatic
    fun getVersionCode(context: Context): Int {
        return runCatching {
            // Any exception, such as the package not being found, ends in a log entry and a result
            // of -1.
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        }.onFailure { Timber.e(it, "Error getting version code") }
            .getOrDefault(-1)
    }

    fun getLongVersionCode(context: Context): Long {
        return runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        }.onFailure { Timber.e(it, "Error getting version code") }
            .getOrDefault(-1)
    }

    @JvmStatic
    fun getVersionName(context: Context): String {
        return runCatching {
            // A null versionName and a lookup failure both come back as "", so callers cannot tell
            // them apart.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        }.onFailure { Timber.e(it, "Error getting version name") }
            .getOrDefault("")
    }

    @JvmStatic
    fun setTestHostAddress(context: Context, host: String?) {
        setSpecificTestHostAddress(context, TEST_SETTINGS_KEY_HOST, host)
    }

    @JvmStatic
    fun setSpecificTestHostAddress(context: Context, identifier: String, host: String?) {
        val prefs = getPrefs(context)

        // Null or blank input deletes the entry, and any other host is saved normalized with the
        // scheme in force at write time.
        if (!host.isNullOrBlank()) {
            var cleanHost = host.removePrefix(PREFIX_HTTPS).removePrefix(PREFIX_HTTP)
            cleanHost = if (EnvUtils.isUsingHttps(context)) "$PREFIX_HTTPS$cleanHost" else "$PREFIX_HTTP$cleanHost"

            // commit writes synchronously, so a read right after this call sees the new value.
            prefs.edit()
                .putString(identifier, cleanHost)
                .putBoolean(TEST_SETTINGS_KEY_USER_SET_HOST, true)
                .commit()
        } else {
            prefs.edit().remove(identifier).commit()
        }
    }

    @JvmStatic
    fun getTestHostAddress(context: Context): String? {
        return getSpecificTestHostAddress(context, TEST_SETTINGS_KEY_HOST)
    }

    @JvmStatic
    fun getSpecificTestHostAddress(context: Context, identifier: String): String? {
        // Returns the string exactly as stored, scheme included, or null when nothing was saved.
        return getPrefs(context).getString(identifier, null)
    }

    @JvmStatic
    fun didUserSetTestHostAddress(context: Context): Boolean {
        return getPrefs(context).getBoolean(TEST_SETTINGS_KEY_USER_SET_HOST, false)
    }

    @JvmStatic
    fun isNetworkLoggingEnabled(context: Context): Boolean {
        return getPrefs(context).getBoolean(TEST_SETTINGS_KEY_LOGGING_ENABLED, false)
    }

    @JvmStatic
    fun setNetworkLoggingEnabled(context: Context, enabled: Boolean) {
        getPrefs(context).edit().putBoolean(TEST_SETTINGS_KEY_LOGGING_ENABLED, enabled).commit()
    }

    @JvmStatic
    fun getApiHost(context: Context): String {
        return getSpecificApiHost(context, TEST_SETTINGS_KEY_HOST)
    }

    @JvmStatic
    fun getSpecificApiHost(context: Context, identifier: String): String {
        // Whitespace-only values count as absent; the return inside let exits the method with the
        // rebuilt URL, so only an absent host falls through to API_HOST.
        return getSpecificTestHostAddress(context, identifier)?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                val cleanHost = it.removePrefix(PREFIX_HTTPS).removePrefix(PREFIX_HTTP)
                return if (isUsingHttps(context)) "$PREFIX_HTTPS$cleanHost" else "$PREFIX_HTTP$cleanHost"
            }
            ?: if (isUsingHttps(context)) "$PREFIX_HTTPS$API_HOST" else "$PREFIX_HTTP$API_HOST"
    }

    @JvmStatic
    fun isUsingHttps(context: Context): Boolean {
        // Defaults to true when the flag was never written.
        val https = getPrefs(context).getBoolean(TEST_SETTINGS_KEY_HTTPS, true)

        Timber.d("Using HTTPS: %s", https)
        return https
    }

    @JvmStatic
    fun setUsingHttps(context: Context, usingHttps: Boolean) {
        getPrefs(context).edit().putBoolean(TEST_SETTINGS_KEY_HTTPS, usingHttps).commit()
        // Re-saves the default host so its stored scheme follows the new flag; with no host saved
        // this only removes an absent entry, and hosts under other identifiers keep their old
        // scheme.
        setTestHostAddress(context, getTestHostAddress(context))
    }

    @JvmStatic
    fun getCarrier(context: Context): String? {
        if (CARRIER == null) {
            CARRIER = runCatching {
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // May be empty when no operator is known; that empty value is then cached like any
                // other.
                telephonyManager.networkOperatorName.trim()
            }.onFailure { Timber.w(it, "Error determining carrier") }
                .getOrDefault("")
        }

        return CARRIER
    }

    @JvmStatic
    fun getCarrierUrlEncoded(context: Context): String {
        return runCatching {
            // This return leaves the method directly, so the failure log and "" fallback apply
            // only if encoding throws; spaces, for example, become "+".
            return URLEncoder.encode(getCarrier(context), "utf-8")
        }.onFailure { Timber.w(it, "Error encoding carrier") }
            .getOrDefault("")
    }

    /**
     * @param showDialog If true, show an alert dialog with "No Internet Connection" prompt.
     * @return boolean representing whether a network connection is available.
     */
    @JvmStatic
    fun isValidConnection(context: Context, showDialog: Boolean): Boolean {
        // The dialog and error log happen only when no network is found, and the dialog only when
        // showDialog is true.
        return if (isNetworkAvailable(context)) true else {
            if (showDialog) {
                DialogUtils.showModal(context, "No Internet Connection", "Please check your connection and try again.")
            }

            Timber.e("Could not find available network")

            false
        }
    }

    @JvmStatic
    fun isValidConnection(context: Context) = isValidConnection(context, true)

    /**
     * @return boolean representing whether a network connection is available.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // A connection still in progress counts as available; no active network gives false.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting
    }

    /**
     * Indicates whether the specified action can be used as an intent. This
     * method queries the package manager for installed packages that can
     * respond to an intent with the specified action. If no suitable package is
     * found, this method returns false.
     *
     * @param context The application's environment.
     * @param action The Intent action to check for availability.
     *
     * @return True if an Intent with the specified action can be sent and
     *         responded to, false otherwise.
     */
    @JvmStatic
    fun isIntentAvailable(context: Context, action: String?): Boolean {
        val packageManager = context.packageManager
        val intent = Intent(action)
        // Flags of 0 apply no extra filtering; any match at all makes the result true.
        val list = packageManager.queryIntentActivities(intent, 0)
        return list.isNotEmpty()
    }

    @JvmStatic
    fun isIntentAvailable(context: Context, intent: Intent): Boolean {
        val packageManager = context.packageManager
        // Matches the whole intent as given, so its data, type and component take part, not just
        // the action.
        val list = packageManager.queryIntentActivities(intent, 0)
        return list.isNotEmpty()
    }
}
