/*
 * Reaches the add-address screen the way a user does, from the profile screen's add button. Each
 * step idles the main looper and builds the next activity from the intent the profile screen
 * started. One test fills and saves a primary address and checks the backend's addresses. The
 * other opens and destroys an add screen, then makes an edit's save fail and waits for the alert
 * on the screen still open.
 */
package com.norrino.consumer.settings.view

import com.norrino.consumer.submitpath.tap
import android.app.Application
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.editprofile.EditProfileActivity
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.view.HATextInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.str
import com.norrino.consumer.waitUntil
import com.norrino.consumer.signInDefaultConsumer

/** Add an address from the profile screen, made primary. */
@RunWith(DeviceRunner::class)
class AddEditAddressTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /**
     * Sign-in comes first so the profile loads the default consumer's single address. The method
     * waits for that row, taps add and builds the add screen from the intent the tap started.
     */
    private fun openAddFromProfile(): AddEditAddressActivity {
        signInDefaultConsumer()
        val profile = Robolectric.buildActivity(EditProfileActivity::class.java, EditProfileActivity.createIntent(app)).setup().get()
        waitUntil { profile.findViewById<android.view.ViewGroup>(R.id.address_list).childCount == 1 }
        tap(profile.findViewById<View>(R.id.add_new_address_button))
        // Idling the main looper lets the click's startActivity run before nextStartedActivity is
        // read; without it the read can return null.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val next = shadowOf(profile).nextStartedActivity
        return Robolectric.buildActivity(AddEditAddressActivity::class.java, next).setup().get()
    }

    /**
     * Fills only the first address line, city and zip, leaving the screen's other fields as they
     * are.
     */
    private fun AddEditAddressActivity.fill(addr1: String, city: String, zip: String) {
        findViewById<HATextInput>(R.id.address_1_entry).editText.setText(addr1)
        findViewById<HATextInput>(R.id.city_entry).editText.setText(city)
        findViewById<HATextInput>(R.id.zip_entry).editText.setText(zip)
    }

    @Test
    fun addsNewPrimaryAddress() {
        val screen = openAddFromProfile()
        screen.fill("500 Main Street", "Denver", "80202")
        tap(screen.findViewById<View>(R.id.primary_address_button))
        // Tapping the row, not the switch itself, is what toggles the primary switch.
        assertTrue(screen.findViewById<SwitchCompat>(R.id.primary_address_switch).isChecked)
        tap(screen.findViewById<View>(R.id.save_button))

        waitUntil { screen.isFinishing }
        // The result code reaches the profile screen only once the save has finished and the
        // screen is finishing.
        assertEquals(AddEditAddressActivity.ADDRESS_SAVED_RESULT, shadowOf(screen).resultCode)
        val added = server.store.all("addresses").single { it.str("addr1") == "500 Main Street" }
        assertEquals("true", added.str("primaryAddress"))
        // Exactly one primary address remains, so making the new one primary clears the flag on
        // the consumer's earlier address.
        assertEquals(1, server.store.all("addresses").count { it.str("primaryAddress") == "true" })
    }

    @Test
    fun closedScreenIsNotToldOfALaterFailedSave() {
        signInDefaultConsumer()
        val profile = Robolectric.buildActivity(EditProfileActivity::class.java, EditProfileActivity.createIntent(app)).setup().get()
        val list = profile.findViewById<android.view.ViewGroup>(R.id.address_list)
        waitUntil { list.childCount == 1 }
        // Adding an address is opened and left.
        tap(profile.findViewById<View>(R.id.add_new_address_button))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // This add screen is created and destroyed without saving, so a closed screen exists
        // before the failing save below.
        Robolectric.buildActivity(AddEditAddressActivity::class.java, shadowOf(profile).nextStartedActivity).setup().destroy()

        // The address is then edited after it was removed elsewhere, so its save fails.
        tap(list.getChildAt(0))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val screen = Robolectric.buildActivity(AddEditAddressActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        // Every address is removed from the backend by its addressID, so the edit's save targets
        // an address that no longer exists.
        server.store.all("addresses").forEach { server.store.remove("addresses", it.str("addressID")!!) }
        screen.fill("600 Main Street", "Denver", "80202")
        tap(screen.findViewById<View>(R.id.save_button))

        // The failure shows as a dialog tagged "ALERT" on the edit screen that is still open.
        waitUntil { screen.supportFragmentManager.findFragmentByTag("ALERT") != null }
    }
}
