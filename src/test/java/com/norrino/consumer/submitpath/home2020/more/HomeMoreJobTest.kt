/*
 * Drives the More screen while signed in with a ZIP saved. First it checks that the directory
 * button starts the directory category list. It then taps log out and confirms the dialog. Once
 * the cached auth entity is cleared, it checks that the saved ZIP was removed too.
 */
package com.norrino.consumer.submitpath.home2020.more

import com.norrino.consumer.submitpath.tap
import android.app.Application
import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.directory.DirectoryCategoryListActivity
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The legacy More screen opens the directory and logs out (clearing the saved ZIP). */
@RunWith(DeviceRunner::class)
class HomeMoreJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun directoryOpensAndLogOutSignsOut() {
        signInDefaultConsumer()
        val zips = app.getSharedPreferences("HugeFixedPriceZip", Context.MODE_PRIVATE)
        // commit writes synchronously, so the ZIP is stored before the screen opens.
        zips.edit().putString("ZIP_KEY", "46280").commit()
        val screen = Robolectric.buildActivity(HomeMoreActivity2020::class.java, HomeMoreActivity2020.createIntent(app)).setup().get()

        tap(screen.findViewById<View>(R.id.directory_button))
        assertEquals(DirectoryCategoryListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // The logout button is awaited until it is shown, then tapped with tap's on-screen and
        // not-covered checks.
        tap(await { screen.findViewById<View>(R.id.logout_button).takeIf { it.isShown } })
        // Logging out asks for confirmation; the latest dialog's positive button confirms it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.alert_positive).performClick()
        // await needs a non-null value, so the block yields true only once the cached auth entity
        // is null, that is, once sign-out has happened.
        await { true.takeIf { ManagerFactory.getInstance().authenticationRepository.cachedAuthEntity == null } }
        // The ZIP is checked only after sign-out completes.
        assertNull(zips.getString("ZIP_KEY", null))
    }
}
