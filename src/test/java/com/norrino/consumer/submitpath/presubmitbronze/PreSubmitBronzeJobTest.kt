/*
 * Starts the new-project flow for task 40160 and enters ZIP 80202. It expects the flow to start
 * PreSubmitBronzeResultsActivity, builds that screen from the captured intent, and checks the
 * activities its phone number and close action start.
 */
package com.norrino.consumer.submitpath.presubmitbronze

import android.app.Application
import android.view.View
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.home.HomeFragment
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import com.norrino.consumer.submitpath.tap
import com.norrino.consumer.utility.view.HATextInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A task no pro serves in the ZIP's area shows the no-pros notice after the ZIP; closing it goes home. */
@RunWith(DeviceRunner::class)
class PreSubmitBronzeJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun unservedZipShowsNoProsNoticeThenHome() {
        val screen = Robolectric.buildActivity(NewProjectNavigationActivity::class.java,
            NewProjectNavigationActivity.createIntent(app, 40160L, "Fix a Leaking Faucet")).setup().get()
        val nav = Navigation.findNavController(screen, R.id.nav_host_fragment)
        // await needs a non-null value, so true.takeIf turns the condition into one; typing before
        // the ZIP page is the destination would find no field.
        await { true.takeIf { nav.currentDestination?.id == R.id.zipEntryFragment } }
        screen.findViewById<HATextInput>(R.id.zip_code_entry).text = "80202"
        screen.findViewById<View>(R.id.zip_entry_next_button).performClick()

        // nextStartedActivity removes the intent it returns, so the later calls at 373 and 375 see
        // the dialer intent and then the home intent, in that order.
        val notice = await { shadowOf(app).nextStartedActivity }
        assertEquals(PreSubmitBronzeResultsActivity::class.java.name, notice.component!!.className)
        // Robolectric does not launch started activities itself, so the notice is built from the
        // captured intent.
        val bronze = Robolectric.buildActivity(PreSubmitBronzeResultsActivity::class.java, notice).setup().get()
        // The notice's number, tapped, opens the dialer on it.
        tap(bronze.findViewById(R.id.phoneNumber))
        // The dialer's data must be "tel:" followed by the customer care number resource.
        assertEquals("tel:" + app.getString(R.string.customer_care_phone_number), shadowOf(app).nextStartedActivity.data.toString())
        bronze.findViewById<View>(R.id.close_action).performClick()
        // Only the component is compared, so extras on the home intent are not checked.
        assertEquals(HomeFragment.createIntent(app).component, shadowOf(app).nextStartedActivity.component)
    }
}
