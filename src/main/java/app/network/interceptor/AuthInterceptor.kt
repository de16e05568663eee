/*
 * OkHttp interceptor that adds a bearer token from SharedPreferences to requests for the API host
 * and passes all other requests through unchanged.
 */
package app.network.interceptor

import android.content.SharedPreferences
import com.norrimex.trustedform.sdk.api.extensions.getToken
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor(
	private val sharedPreferences: SharedPreferences,
) : Interceptor {

	companion object {}
	override fun intercept(chain: Interceptor.Chain): Response {
		// The token is read on every request, so a newly stored token applies to the next call.
		val bearer = "Bearer ${sharedPreferences.getToken()}"
		val original = chain.request()
		// Only requests to the TrustedForm API get the auth header
		if (!original.url.toString().startsWith("https://api.certificates.example")) {
			return chain.proceed(original)
		}

		// header replaces any existing Authorization value instead of adding a second one.
		val requestBuilder = original
			.newBuilder()
			.header("Authorization", bearer)

		return chain.proceed(OkHttp3Instrumentation.build(requestBuilder))
	}
}
