/*
 * Opens web links in a Custom Tab when a Custom Tabs provider is found, otherwise in the first app
 * that handles a plain http link, and shows a toast when neither can open it. init binds to Chrome
 * and stores a warmed-up session in mSession. Launches after that build their tab from the
 * session; earlier launches use a plain builder. launchEnvironmentSpecificUrl and the two-argument
 * launchUrl both end in the three-argument launchUrl.
 */
package com.norrino.consumer.chrome

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat

import com.norrino.consumer.R
import com.norrino.library.env.EnvUtils

import timber.log.Timber

object ExternalWebViewManager {

    /**
     * Stays null until init's service connection reports in, and is shared by every later launch.
     */
    var mSession: CustomTabsSession? = null

    fun launchEnvironmentSpecificUrl(
        url: String,
        context: Context
    ){
        val host = EnvUtils.getApiHost(context)
        // The host and url are joined by plain concatenation, so any separator between them must
        // already be part of one of them.
        launchUrl(host + url, context)
    }

    fun launchUrl(url: String, context: Context) {
        launchUrl(url, context, null)
    }

    fun launchUrl(url: String, context: Context, packageName: String?) {
        val builder =
            if(mSession == null)
                CustomTabsIntent.Builder()
            else CustomTabsIntent.Builder(mSession)
        builder.setToolbarColor(
            ContextCompat.getColor(
                context,
                R.color.light_warm_gray
            )
        )
        val customTabsAndroid = builder.build()
        val properURI = Uri.parse(url)
        // This restricts only the Custom Tab path; the browser fallback below ignores packageName.
        if(packageName != null)
            customTabsAndroid.intent.setPackage(packageName)
        try {
            // A non-null package name from CustomTabsClient means a Custom Tabs provider was
            // found.
            if(chromeCustomTabsSupported(context)) {
              customTabsAndroid.launchUrl(context, properURI)
            } else {

                val packageManager = context.packageManager
                // A null result means no app handles plain http links, which leads to the toast.
                val browserIntent: Intent? = getBrowserIntent(packageManager, url)
                if(browserIntent != null)
                    context.startActivity(browserIntent)
                else
                    noAppToOpenURL(context)
            }
        }catch (e: ActivityNotFoundException){
            Timber.e(e)
            noAppToOpenURL(context)
        }
    }

    private fun noAppToOpenURL(context: Context) {
        Toast.makeText(
            context,
            context.getString(R.string.no_browser_app_available),
            Toast.LENGTH_LONG
        ).show()
    }

    private fun chromeCustomTabsSupported(context: Context): Boolean {
        return CustomTabsClient.getPackageName(
            context,
            emptyList()
        )  != null
    }

    // Opens the URL in the first app that handles generic http links.
    private fun getBrowserIntent(packageManager: PackageManager, url: String): Intent? {
        // This probe URI is used only to find apps that handle generic web links, whatever the
        // target url is.
        val chooserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))

        val resolveInfo = chooserIntent.run {
            var result: Intent?
            val activities: List<ResolveInfo> = packageManager.queryIntentActivities(this, 0)
            result = activities.firstOrNull()?.let {
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                    setPackage(it.activityInfo.packageName)
                    // Flags are assigned here, not added, so this is the intent's only flag.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            }
            result
        }
        return resolveInfo
    }

    /**
     * Call this early: until onCustomTabsServiceConnected runs, launches have no session. Once
     * connected, it warms up the client and hints preloadUrl for a faster first load.
     */
    fun init(context: Context, preloadUrl: String) {

        CustomTabsClient.bindCustomTabsService(context, "com.android.chrome", object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                client.warmup(0)
                mSession = client.newSession(null)
                mSession?.mayLaunchUrl(Uri.parse(preloadUrl), null, null)
            }

            override fun onServiceDisconnected(name: ComponentName) {

            }
        })
    }
}
