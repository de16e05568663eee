package com.norrino.consumer.account.login

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.authentication.oidc.OidcRedirectReceiverActivity
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.more.MoreFragment
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.splashscreen.launch
import com.norrino.consumer.splashscreen.nextScreen
import com.norrino.consumer.splashscreen.screenshot
import com.norrino.consumer.submitpath.tap
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.waitUntil
import java.net.HttpURLConnection
import java.net.URL
import java.security.cert.CertificateFactory
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer

/** On a device the decisions file gives OIDC sign-in "on", More's sign-in goes through AppAuth's authorize step in the device's Chrome, its code is exchanged for the consumer's OIDC session, and More shows the consumer signed in. */
@RunWith(DeviceRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OidcSignInTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /** The next started intent that [matches], the others it passes dropped. */
    private fun started(matches: (Intent) -> Boolean): Intent =
        await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull(matches) }

    @Test
    @DeviceRunner.AndroidId("5b1e8d2c9a4f7063")
    fun moreTabSignInRunsTheAuthorizeStep() {
        installChrome(app)
        // AppAuth asks the OIDC host over https only, and the test settings give every host one scheme.
        BackendServer.pointAppAt(app, server, https = true)
        val home = launch()
        val tabs = home.get() as BottomNavActivity
        tap(tabs.findViewById(R.id.bottom_nav_more_button))
        home.newIntent(started { it.component?.className == BottomNavActivity::class.java.name })
        await { tabs.supportFragmentManager.findFragmentById(R.id.content_frame) as? MoreFragment }
        waitUntil { tabs.findViewById<View>(R.id.signed_out_header)?.isShown == true }
        tap(tabs.findViewById(R.id.signed_out_header))
        val login = nextScreen() as LoginNavigationActivity
        home.pause().stop()

        // AppAuth's screen opens the authorize address in Chrome; the device's browser (the host) asks for it over https
        // and hands the redirect it is given back to the app, as a phone's browser does.
        val authorization = started { it.component?.className == AuthorizationManagementActivity::class.java.name }
        val auth = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, authorization).setup()
        val page = started { it.`package` == "com.android.chrome" }
        auth.pause()
        val connection = URL(page.dataString).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        assertEquals(302, connection.responseCode)
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(connection.getHeaderField("Location"))).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(OidcRedirectReceiverActivity::class.java.name, app.packageManager.resolveActivity(redirect, 0)!!.activityInfo.name)
        Robolectric.buildActivity(OidcRedirectReceiverActivity::class.java, redirect).setup()
        auth.newIntent(started { it.component?.className == AuthorizationManagementActivity::class.java.name }).resume()
        shadowOf(login).receiveResult(authorization, shadowOf(auth.get()).resultCode, shadowOf(auth.get()).resultIntent)

        // The code is exchanged for the consumer's tokens (the data file's consumer, signed in by the authorize step), the
        // consumer is loaded with them, and the sign-in screen closes on More, which shows the consumer.
        assertEquals(Activity.RESULT_OK, shadowOf(auth.get()).resultCode)
        waitUntil { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        val session = ManagerFactory.getInstance().authenticationRepository.cachedAuthEntity!!
        assertEquals(10001L, session.entityId)
        assertEquals(AuthenticationType.OIDC, session.authenticationType)
        home.restart().resume()
        waitUntil { tabs.findViewById<TextView>(R.id.name_text)?.text?.toString() == "Pat Lee" }
        println("Screenshot: " + screenshot(tabs, "OidcSignedIn"))
    }
}

/**
 * The device's Chrome: its package signed with Chrome's public signing certificate (test data), the browser that the app's
 * allowlist lets AppAuth open the authorize step in. Its custom-tabs service takes no binding (no Chrome process runs here).
 */
fun installChrome(app: Application) {
    val certificate = OidcSignInTest::class.java.getResourceAsStream("/chrome-signing-certificate.pem")!!.use {
        CertificateFactory.getInstance("X.509").generateCertificate(it).encoded }
    val packages = shadowOf(app.packageManager)
    packages.installPackage(PackageInfo().apply { packageName = "com.android.chrome"; versionName = "120.0.6099.144"
        signatures = arrayOf(Signature(certificate)); applicationInfo = ApplicationInfo().apply { packageName = "com.android.chrome" } })
    installBrowser(app, ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main"))
    val tabs = ComponentName("com.android.chrome", "org.chromium.chrome.browser.customtabs.CustomTabsConnectionService")
    packages.addServiceIfNotPresent(tabs)
    packages.addIntentFilterForService(tabs, IntentFilter("android.support.customtabs.action.CustomTabsService"))
    shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
}
