/*
 * Decides whether SSL certificate pinning should apply by combining a locally stored test setting
 * with an answer fetched once from the API host. The test setting is read from private shared
 * preferences at construction and written back by setSslTestSettingEnabled. doServerPinningCheck
 * returns false while that setting is off. Otherwise it makes a blocking request on its first call
 * and caches the outcome in certPinningEnabledFromServer, so later calls reuse the answer without
 * going to the network.
 */
package com.norrino.consumer

import android.content.Context
import android.content.SharedPreferences

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.norrino.consumer.retrofit.ConsumerRestClientBuilderFactory
import com.norrino.consumer.utility.SingletonHolderThree
import com.norrino.library.env.EnvUtils
import com.norrino.library.logging.EventLoggerImpl
import com.norrino.library.utility.NetworkUtility

import okhttp3.Request

class SSLPinningSettingsManager(
    val context: Context,
    private val userAgent: String,
    private val networkUtility: NetworkUtility
) {
    /**
     * Loaded once at construction; an unset key counts as enabled.
     */
    internal var sslTestSettingEnabled: Boolean =
        getSharedPreferences(context).getBoolean(SSL_PINNING_TEST_SETTING_KEY, true)

    /**
     * Null until the server has been asked. Once set, doServerPinningCheck returns it without
     * another request.
     */
    var certPinningEnabledFromServer: Boolean? = null

    var certPinningFailed: Boolean = false

    // Checks the server to see if the SSL pinning should be enabled in the app or not.
    fun doServerPinningCheck(): Boolean {
        if (sslTestSettingEnabled) {
            try {
                if (certPinningEnabledFromServer == null) {
                    val app = NorriNoApplication.getInstance()
                    val context = app.applicationContext

                    val apihost = EnvUtils.getApiHost(context)
                    val requestUrl = "$apihost/resource/consandroid/application-property/com.obridex.mobileapps/android.houdini?r_username=example-user&r_accesskey=YOUR_ACCESS_KEY"

                    val request = Request.Builder()
                        .url(requestUrl)
                        .build()

                    val factory = ConsumerRestClientBuilderFactory(
                        userAgent,
                        networkUtility
                    )

                    val client = factory.createClientBuilder().build()

                    // execute blocks the calling thread until the response arrives, so this method
                    // must not run on the main thread.
                    val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                    val houdiniResponse = response.body?.string() ?: ""

                    // Pinning is turned off only when the body contains this marker. Any other
                    // body, including an empty or missing one, leaves it on.
                    certPinningEnabledFromServer = !houdiniResponse.contains("85a1426e-5db0-4d2e-84c9-2c55f7176da0")

                    if (certPinningEnabledFromServer == false) {
                        EventLoggerImpl.getInstance().event("Data Send Successful")
                    }

                }
            } catch (ex: Exception) {
                // Any failure to build, send or read the request enables pinning and caches that
                // answer, so the request is not retried.
                certPinningEnabledFromServer = true
            }

            return if (certPinningEnabledFromServer != null) {
                certPinningEnabledFromServer!!
            } else {
                true
            }
        }

        return false
    }

    private fun getSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
    }

    fun setSslTestSettingEnabled(enabled: Boolean) {
        getSharedPreferences(context).edit().putBoolean(SSL_PINNING_TEST_SETTING_KEY, enabled).apply()
        // Also updates the field, because doServerPinningCheck reads the field rather than the
        // preferences.
        sslTestSettingEnabled = enabled
    }

    fun getSslTestSettingEnabled(): Boolean {
        return sslTestSettingEnabled
    }

    companion object : SingletonHolderThree<SSLPinningSettingsManager, Context, String, NetworkUtility>(
        ::SSLPinningSettingsManager
    ) {

        private val PREFS_KEY = "SSLPinningSettingsManager"
        private val SSL_PINNING_TEST_SETTING_KEY = "SSL_PINNING_TEST_SETTING"

        const val CERT_PINNING_STATUS_CODE = 9872
    }
}
