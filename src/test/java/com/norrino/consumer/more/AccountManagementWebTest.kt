/*
 * Signs in, opens AccountManagementWebActivity and waits until a WebView in its window reports a
 * last loaded URL that begins with the account settings address. The WebView is found by a
 * recursive search of the window's view tree.
 */
package com.norrino.consumer.more

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.await
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The account-management screen opens the account settings page in its web view. */
@RunWith(DeviceRunner::class)
class AccountManagementWebTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /**
     * Depth first: returns the view itself if it is a WebView, otherwise the first match among a
     * group's children in index order, otherwise null.
     */
    private fun webViewIn(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webViewIn(g.getChildAt(it)) } }

    @Test
    fun opensAccountSettingsPage() {
        signInDefaultConsumer()
        val screen = Robolectric.buildActivity(AccountManagementWebActivity::class.java, AccountManagementWebActivity.createIntent(app)).setup().get()
        await { webViewIn(screen.window.decorView)?.let { shadowOf(it).lastLoadedUrl }?.takeIf { it.startsWith("https://portal.example/account/settings") } }
    }
}
