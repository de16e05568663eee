/*
 * Launches HomeHubActivity against the stub backend and waits for the boosters list to fill. It
 * then hands an address to `onAddressChanged` and reads it back from the shared preferences the
 * repository writes; the backend is stopped after the test.
 */
package com.norrino.consumer.homehub.view

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.homehub.repository.HomeHubRepositoryImpl
import com.norrino.consumer.await
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The home hub lists its value boosters; a signed-out consumer's address is kept on the device. */
@RunWith(DeviceRunner::class)
class HomeHubTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun showsValueBoostersAndKeepsTheEnteredAddress() {
        val screen = Robolectric.buildActivity(HomeHubActivity::class.java, Intent(app, HomeHubActivity::class.java)).setup().get()
        val boosters = screen.findViewById<RecyclerView>(R.id.rvBoosters)
        // Polls until the adapter holds exactly three boosters, yielding null before that.
        await { true.takeIf { boosters.adapter?.itemCount == 3 } }

        screen.onAddressChanged(ConsumerAddress().apply { addr1 = "12 Elm Street"; city = "Indianapolis"; zip = "46280" }, false, true)

        // Reads the preference file and key the repository uses. Only the street and ZIP
        // substrings are checked, so the stored format is left open.
        val saved = app.getSharedPreferences(HomeHubRepositoryImpl.MY_HOME_HOME_ADDRESS_PREFERENCE, Context.MODE_PRIVATE)
            .getString(HomeHubRepositoryImpl.MY_HOME_HOME_ADDRESS, null)
        // `saved` is the assertion's message, so a failure prints what was stored, and `!!` fails
        // if nothing was stored.
        assertTrue(saved, saved!!.contains("12 Elm Street") && saved.contains("46280"))
    }
}
