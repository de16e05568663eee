/*
 * Opens the edit-profile screen for the default signed-in consumer against the stub backend, and
 * checks what it loads, what save writes back and what it refuses. Each test waits for the
 * first-name field to fill before touching it, because the profile arrives after setup returns.
 * Saved values are read from the backend store for account 10001, so a passing test means the
 * change went through the server and not only the screen.
 */
package com.norrino.consumer.editprofile

import com.norrino.consumer.submitpath.tap
import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.view.HATextInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.Account
import stubs.backend.str
import com.norrino.consumer.waitUntil
import com.norrino.consumer.signInDefaultConsumer

/** The profile screen shows the signed-in consumer (its phone too) and its addresses, saves an edited name; a blank name is refused. */
@RunWith(DeviceRunner::class)
class EditProfileTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun showsConsumerAndAddresses() {
        signInDefaultConsumer()
        val screen = Robolectric.buildActivity(EditProfileActivity::class.java, EditProfileActivity.createIntent(app)).setup().get()
        val addresses = screen.findViewById<android.view.ViewGroup>(R.id.address_list)
        // Both conditions are polled together: one address row and a filled first name show that
        // the account and its addresses have both arrived.
        waitUntil { addresses.childCount == 1 && screen.findViewById<HATextInput>(R.id.first_name_entry).text.isNotEmpty() }
        assertEquals("Pat", screen.findViewById<HATextInput>(R.id.first_name_entry).text)
        // Only digits are compared, so any formatting the field adds to the phone number is
        // ignored.
        assertEquals("3175550100", screen.findViewById<HATextInput>(R.id.phone_entry).text.filter { it.isDigit() })
    }

    @Test
    fun editedNameIsSaved() {
        signInDefaultConsumer()
        val screen = Robolectric.buildActivity(EditProfileActivity::class.java, EditProfileActivity.createIntent(app)).setup().get()
        waitUntil { screen.findViewById<HATextInput>(R.id.first_name_entry).text.isNotEmpty() }
        screen.findViewById<HATextInput>(R.id.first_name_entry).editText.setText("Patricia")
        // The phone is typed with punctuation, and the store is expected to hold the ten digits
        // 3172620100.
        screen.findViewById<HATextInput>(R.id.phone_entry).editText.setText("(317) 262-0100")
        tap(screen.findViewById<View>(R.id.save_button))
        // The screen finishing marks the save as done before the store is read.
        waitUntil { screen.isFinishing }
        val saved = Account.byId(server.store, 10001)!!
        assertEquals(listOf("Patricia", "3172620100"), listOf(saved.str("firstName"), saved.str("homePhone")))
    }

    @Test
    fun blankNameIsNotSaved() {
        signInDefaultConsumer()
        val screen = Robolectric.buildActivity(EditProfileActivity::class.java, EditProfileActivity.createIntent(app)).setup().get()
        waitUntil { screen.findViewById<HATextInput>(R.id.first_name_entry).text.isNotEmpty() }
        screen.findViewById<HATextInput>(R.id.first_name_entry).editText.setText("")
        tap(screen.findViewById<View>(R.id.save_button))
        val first = screen.findViewById<HATextInput>(R.id.first_name_entry)
        // The refusal shows up as helper text under the field, so the test waits for that text to
        // be non-empty.
        waitUntil { first.helperTextView.text.isNotEmpty() }
        assertEquals(app.getString(R.string.first_name_required), first.helperTextView.text.toString())
        // The stored first name is still Pat, so the blank name never reached the backend.
        assertEquals("Pat", Account.byId(server.store, 10001)!!.str("firstName"))
    }
}
