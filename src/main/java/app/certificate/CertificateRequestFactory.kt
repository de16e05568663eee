/*
 * Builds the certificate-creation request from the token, a caller-supplied IP and values read
 * from Context and Build. The object's init plants LogTree the first time the object is used, so
 * later Timber warnings and errors go to LogInstrumentation.
 */
package app.certificate

import android.content.Context
import android.os.Build
import android.util.Log
import com.norrimex.trustedform.sdk.api.data.model.request.CreateCertificateRequest
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import timber.log.Timber

object CertificateRequestFactory {
	/**
	 * Copied into app_id when a request is built, so changing it later does not alter requests
	 * already built.
	 */
	var token: String = ""
	internal fun buildCertificateRequest(
		context: Context,
		ip: String?,
	): CreateCertificateRequest {
		// Screen dimensions go as width then height in pixels, and os_version is the SDK integer
		// as text.
		return CreateCertificateRequest(
			app_id = token,
			app_name = context.applicationInfo.processName,
			app_version = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString(),
			device = Build.MANUFACTURER + " " + Build.MODEL,
			os = "Android",
			sdk_version = "1.0",
			ip = ip,
			screen_dimensions = listOf(
				context.resources.displayMetrics.widthPixels,
				context.resources.displayMetrics.heightPixels,
			),
			os_version = Build.VERSION.SDK_INT.toString(),
			verbose = false,
		)
	}

	init {
		Timber.plant(LogTree())
	}

	// Forwards only warnings and errors
	class LogTree : Timber.Tree() {
		/**
		 * ASSERT also passes this check, but log forwards nothing for it.
		 */
		override fun isLoggable(tag: String?, priority: Int): Boolean {
			return priority != Log.VERBOSE && priority != Log.DEBUG && priority != Log.INFO
		}

		override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
			if (!isLoggable(tag, priority)) {
				return
			}
			if (priority == Log.WARN) {
				LogInstrumentation.w(tag, message)
			} else if (priority == Log.ERROR) {
				LogInstrumentation.e(tag, message)
			}
		}
	}
}
