/*
 * Opens AngiKeyActivity, waits for its mainView to show, taps get_started and waits for the
 * personal-details input first_name_ti. Each wait retries because the views appear only after the
 * screen's content loads.
 */
package com.norrino.consumer.angikey

import com.norrino.consumer.submitpath.tap
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The Key membership screen shows its terms once the served price is in, then asks for the member's details. */
@RunWith(DeviceRunner::class)
class KeyMembershipTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun termsLeadToPersonalDetails() {
        val screen = Robolectric.buildActivity(AngiKeyActivity::class.java, Intent(app, AngiKeyActivity::class.java)).setup().get()
        await { screen.findViewById<View>(R.id.mainView)?.takeIf { it.isShown } }
        tap(screen.findViewById<View>(R.id.get_started))
        await { screen.findViewById<View>(R.id.first_name_ti)?.takeIf { it.isShown } }
    }
}
